package com.quanelin.myframe.ui.activity.room.video;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * Listens to the room's player: reports the download speed (from the player's bandwidth
 * estimates), a stall as 0 Kb/s, a live stream that fell behind its window and the end of the
 * stream to the room screen.
 */
public class RoomVideoListener implements Player.Listener, AnalyticsListener {
    private final RoomVideoInterface roomVideo;
    private ExoPlayer analyticsPlayer;

    public RoomVideoListener(RoomVideoInterface roomVideo) {
        this.roomVideo = roomVideo;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // The bandwidth estimates come through the analytics listeners of the player this
        // listener was added to.
        if (analyticsPlayer == null && player instanceof ExoPlayer) {
            analyticsPlayer = (ExoPlayer) player;
            analyticsPlayer.addAnalyticsListener(this);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            roomVideo.netBuffer(0);
        } else if (playbackState == Player.STATE_ENDED) {
            roomVideo.hasEnded();
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            roomVideo.reInitialized();
        }
    }

    @Override
    public void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
        roomVideo.netBuffer((int) (bitrateEstimate / 1000));
    }
}
