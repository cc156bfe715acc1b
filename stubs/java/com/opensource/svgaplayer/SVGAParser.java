// Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer, not served by any registry).
// It does not decode SVGA: it only checks that the asset exists.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

/** Loads animations from the app's assets; results arrive later on the main thread. */
public class SVGAParser {
    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** onComplete with an entity when the asset exists, else onError. */
    public void decodeFromAssets(final String name, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean exists;
                try (InputStream in = mContext.getAssets().open(name)) {
                    exists = true;
                } catch (IOException e) {
                    exists = false;
                }
                if (callback == null) {
                    return;
                }
                if (exists) {
                    callback.onComplete(new SVGAVideoEntity(name));
                } else {
                    callback.onError();
                }
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
