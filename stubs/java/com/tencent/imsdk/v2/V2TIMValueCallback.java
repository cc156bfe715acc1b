// Stand-in for com.tencent.imsdk.v2.V2TIMValueCallback (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
