package com.quanelin.myframe.ui.activity.start;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Synchronous GET of a config document, with short timeouts so that five dead URLs do not hold
 * up the start screen for long. The caller closes the response by reading its body.
 */
class RequestBuilder {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(3, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .build();

    /**
     * The response, or null when the URL is not a valid http(s) URL.
     */
    Response builder(String url) throws IOException {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
        return CLIENT.newCall(request).execute();
    }
}
