/*
 * Maps a failed request to a fixed user message by testing the throwable's class in order.
 */
package com.quanelin.myframe.http;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * Turns a request failure into the message shown to the user.
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请检查您的网络状态，稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接异常，请检查您的网络状态，稍后重试";
        } else if (e instanceof HttpException) {
            // Only non-2xx Retrofit replies land here; a 500 status puts 500 inside the
            // parentheses.
            return "网络异常(" + ((HttpException) e).code() + ")，请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            return "数据解析错误";
        }
        // null and any unlisted type fall through to here, including a wrapper whose cause would
        // match, since only the top-level class is tested.
        return "未知错误";
    }
}
