/*
 * Plays one asset through at most one MediaPlayer. playBackgroundMusic releases the old player
 * first, and end frees it and nulls the field, so pause and resume then do nothing.
 */
package com.quanelin.myframe.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Background music of a game screen, played from an asset file.
 */
public class BackgroundMusic {

    private final Context context;
    private MediaPlayer mediaPlayer;

    public BackgroundMusic(Context context) {
        // Only the application context is kept, not the one passed in.
        this.context = context.getApplicationContext();
    }

    public void playBackgroundMusic(String asset, boolean loop) {
        // Ends any earlier track so two never play at once.
        end();
        try (AssetFileDescriptor fd = context.getAssets().openFd(asset)) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            mediaPlayer.setLooping(loop);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException | RuntimeException e) {
            LogUtil.i("BackgroundMusic", "cannot play " + asset + ": " + e);
            // A failure part-way, for example in prepare, leaves no half-set player behind.
            end();
        }
    }

    public void pauseBackgroundMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resumeBackgroundMusic() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void end() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
