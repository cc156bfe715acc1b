package com.quanelin.myframe.ui.fragment.game;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the platform join request: a JSON POST of jsonParams to url on the given client. The
 * caller enqueues the returned call.
 */
public class GameCalling {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public Call run(String jsonParams, String url, OkHttpClient client) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, jsonParams))
                .build();
        return client.newCall(request);
    }
}
