package com.quanelin.myframe.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public class GlideUtils {

    /**
     * Loads url into view; placeholder 0 means none. options (may be null) are applied on top.
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholder, RequestOptions options) {
        RequestOptions requestOptions = options == null ? new RequestOptions() : options;
        if (placeholder != 0) {
            requestOptions = requestOptions.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(requestOptions).into(view);
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /**
     * Plays the GIF of a raw resource in view.
     */
    public static void loadRawGif(Context context, int rawId, ImageView view) {
        Glide.with(context).asGif().load(rawId).into(view);
    }
}
