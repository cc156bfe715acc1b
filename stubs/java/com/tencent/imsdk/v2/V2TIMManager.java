// Stand-in for com.tencent.imsdk.v2.V2TIMManager (the served imsdk needs native code and Tencent's servers).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-process IM: one logged-in user and the set of groups it has joined in this JVM. Every
 * callback and listener call runs on the main looper.
 *
 * Not in the real SDK: {@link #receiveGroupCustomMessage}, the hook through which the stand-in
 * server pushes a group's custom messages.
 */
public class V2TIMManager {
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NOT_GROUP_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private volatile boolean initialized;
    private volatile String loginUser;
    private final Set<String> joinedGroups = ConcurrentHashMap.newKeySet();
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) {
            post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            error(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID)) {
            error(callback, ERR_INVALID_PARAMETERS, "userID is empty");
        } else if (TextUtils.isEmpty(userSig)) {
            error(callback, ERR_INVALID_PARAMETERS, "userSig is empty");
        } else {
            if (!userID.equals(loginUser)) {
                joinedGroups.clear();
            }
            loginUser = userID;
            success(callback);
        }
    }

    /** Logs the user out of IM; the user is no longer a member of any group. */
    public void logout(V2TIMCallback callback) {
        loginUser = null;
        joinedGroups.clear();
        success(callback);
    }

    /** The logged-in user's ID, or null when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (TextUtils.isEmpty(groupID)) {
            error(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
        } else {
            joinedGroups.add(groupID);
            success(callback);
        }
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            error(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (!joinedGroups.remove(groupID)) {
            error(callback, ERR_NOT_GROUP_MEMBER, "not a member of group " + groupID);
        } else {
            success(callback);
        }
    }

    public void sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        int code;
        String desc;
        if (loginUser == null) {
            code = ERR_SDK_NOT_LOGGED_IN;
            desc = "not logged in";
        } else if (TextUtils.isEmpty(groupID)) {
            code = ERR_INVALID_PARAMETERS;
            desc = "groupID is empty";
        } else if (!joinedGroups.contains(groupID)) {
            code = ERR_NOT_GROUP_MEMBER;
            desc = "not a member of group " + groupID;
        } else {
            if (callback != null) {
                V2TIMMessage message = new V2TIMMessage();
                post(() -> callback.onSuccess(message));
            }
            return;
        }
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    /**
     * Stand-in hook (not in the real SDK): a custom message from senderUserId arrives in groupID.
     * Each simple-message listener gets it on the main looper if this process is then a member of
     * the group; otherwise it is dropped.
     */
    public void receiveGroupCustomMessage(String groupID, String senderUserId, byte[] customData) {
        String msgID = UUID.randomUUID().toString();
        V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo(senderUserId);
        post(() -> {
            if (loginUser == null || !joinedGroups.contains(groupID)) {
                return;
            }
            for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
                listener.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        });
    }

    private static void success(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    private static void error(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
