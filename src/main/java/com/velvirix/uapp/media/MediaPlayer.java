/*
 * Thin wrapper that owns one platform player and forwards playback calls to it unchanged. Each
 * listener is wrapped so its callback receives this wrapper instead of the platform player. A
 * stored speed is applied after every start, and applied at once when it is set during playback.
 */
package com.velvirix.uapp.media;

import android.content.Context;
import android.media.PlaybackParams;

/**
 * Player with an adjustable playback speed, used by SpeedPlayer. The platform player does the
 * work; the speed is kept here and handed to it once it is playing, because the platform starts
 * playback when a speed is set on a prepared player.
 */
public class MediaPlayer {

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete(MediaPlayer mp);
    }

    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    /**
     * 1.0 means normal speed. reset does not touch it, so a new source plays at the last speed
     * set.
     */
    private float speed = 1.0f;

    public MediaPlayer(Context context) {
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        player.start();
        // Applied after start, so every start, including a resume after pause, reapplies the
        // stored speed.
        applySpeed();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public int getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(int msec) {
        player.seekTo(msec);
    }

    public void setDataSource(String path) throws java.io.IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    /**
     * Taken at once while playing; otherwise kept until start.
     */
    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (player.isPlaying()) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // Zero or negative speeds are skipped and the player keeps its current rate. For example,
        // 1.5 plays at one and a half times, while 0 changes nothing.
        if (speed > 0) {
            player.setPlaybackParams(new PlaybackParams().allowDefaults().setSpeed(speed));
        }
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                // Passes this wrapper, so listeners never see the platform player.
                listener.onCompletion(MediaPlayer.this);
            }
        });
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                listener.onPrepared(MediaPlayer.this);
            }
        });
    }

    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        player.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(android.media.MediaPlayer mp) {
                listener.onSeekComplete(MediaPlayer.this);
            }
        });
    }
}
