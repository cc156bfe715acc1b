package com.quanelin.myframe.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit for the API. The base URL is SP[Contants.BASE_URL_KEY] (written by the start
 * screen); the Retrofit is rebuilt whenever that value changes.
 */
public class RetrofitUtils {
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    @Inject
    public RetrofitUtils() {
    }

    /**
     * Returns null while no valid base URL is stored; every caller checks for that.
     */
    public static synchronized Retrofit getInstance() {
        String baseUrl = SPUtils.getInstance().getString(Contants.BASE_URL_KEY, "");
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        // Retrofit requires a base URL ending in "/"; the stored domains come without it.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        if (retrofit != null && baseUrl.equals(retrofitBaseUrl)) {
            return retrofit;
        }
        HttpUrl httpUrl = HttpUrl.parse(baseUrl);
        if (httpUrl == null) {
            return null;
        }
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new HttpCommonInterceptor())
                    .connectTimeout(10000, TimeUnit.MILLISECONDS)
                    .readTimeout(10000, TimeUnit.MILLISECONDS)
                    .build();
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(httpUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        retrofitBaseUrl = baseUrl;
        return retrofit;
    }
}
