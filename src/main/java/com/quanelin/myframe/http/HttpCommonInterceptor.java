/*
 * OkHttp interceptor that reads the stored token from SPUtils on every request and sets it as the
 * token header before passing the request on.
 */
package com.quanelin.myframe.http;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token header (SP[Contants.TOKEN]) to every request.
 */
public class HttpCommonInterceptor implements Interceptor {

    public HttpCommonInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any token header already set rather than adding a second one.
        Request request = chain.request().newBuilder()
                .header("token", SPUtils.getInstance().getString(Contants.TOKEN, ""))
                .build();
        return chain.proceed(request);
    }
}
