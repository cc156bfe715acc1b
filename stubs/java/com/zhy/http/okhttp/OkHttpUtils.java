// Stand-in for com.zhy.http.okhttp.OkHttpUtils (okhttputils, not served by any registry).
package com.zhy.http.okhttp;

import okhttp3.OkHttpClient;

/** Holds the OkHttpClient the app hands over (the app makes its requests with the client itself). */
public final class OkHttpUtils {
    private static OkHttpClient sClient;

    private OkHttpUtils() {
    }

    public static void initClient(OkHttpClient client) {
        sClient = client;
    }
}
