// Stand-in for com.tencent.imsdk.v2.V2TIMConversationListener (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

/** Conversation events; the app subclasses it without overriding anything. */
public abstract class V2TIMConversationListener {
}
