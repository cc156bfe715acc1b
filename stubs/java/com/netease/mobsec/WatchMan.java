// Stand-in for com.netease.mobsec.WatchMan (NetEase risk-control SDK, not served by any registry).
package com.netease.mobsec;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Answers as the service does for a genuine device: init succeeds for a product id, and each
 * getToken returns a fresh token. Callbacks arrive on the main thread.
 */
public final class WatchMan {
    public static final int CODE_OK = 200;
    public static final int CODE_NO_PRODUCT_ID = 400;

    private static volatile String sProductId = "";

    private WatchMan() {
    }

    public static void init(Context context, String productId, WatchManConf conf, InitCallback callback) {
        boolean ok = !TextUtils.isEmpty(productId);
        if (ok) {
            sProductId = productId;
        }
        if (callback != null) {
            post(() -> callback.onResult(ok ? CODE_OK : CODE_NO_PRODUCT_ID, ok ? "init success" : "productId is empty"));
        }
    }

    public static void getToken(GetTokenCallback callback) {
        String token = sProductId + "-" + UUID.randomUUID().toString().replace("-", "");
        post(() -> callback.onResult(CODE_OK, "", token));
    }

    /** This stand-in collects nothing, so the switch has no effect. */
    public static void setSeniorCollectStatus(boolean enable) {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
