/*
 * Plays one audio file at an adjustable speed through a wrapped media player, starting from a set
 * position and then either looping or reporting completion to a listener. Callers set a TrackInfo
 * first, because playAtPosition and the completion callback read its path, speed, start position
 * and flags. Playback runs reset, data source and speed, asynchronous prepare, seek, and finally
 * start once the seek completes. isPreparing and pauseRequested carry state across those
 * callbacks, so a pause or a repeated play during preparation is honoured instead of starting
 * over.
 */
package com.velvirix.uapp.uy;

import android.content.Context;
import android.util.Log;

import com.velvirix.uapp.media.MediaPlayer;

public class SpeedPlayer {
    private MediaPlayer speedPlayer;
    /**
     * True from the start of preparation until the seek completes or an error is caught.
     */
    private boolean isPreparing = false;
    /**
     * Set by pause during preparation, so the pending start after the seek is skipped.
     */
    private boolean pauseRequested = false;
    private Context mContext;

    public boolean isPlaying() {
        return speedPlayer.isPlaying();
    }

    public SpeedPlayer(Context mContext) {
        this.mContext = mContext;
        speedPlayer = new MediaPlayer(this.mContext);
    }

    /**
     * While preparing the player is not yet playing, so the request is remembered for
     * onSeekComplete.
     */
    public void pause() {
        if (isPreparing) pauseRequested = true;
        if (speedPlayer.isPlaying()) speedPlayer.pause();
    }

    public void stop() {
        if (speedPlayer.isPlaying()) speedPlayer.stop();
    }

    public int getCurrentPosition() {
        return speedPlayer.getCurrentPosition();
    }

    /**
     * After release this player cannot play again; a new SpeedPlayer is needed.
     */
    public void destroyPlayer() {
        speedPlayer.stop();
        speedPlayer.release();
    }

    /**
     * A call made while a previous preparation is in flight only updates the speed and clears any
     * pending pause, so that preparation still starts playback.
     */
    public void playAtPosition() {
        try {
            pauseRequested = false;
            if (isPreparing) {
                speedPlayer.setPlaybackSpeed(trackInfo.getTimes());
                return;
            }
            // reset returns the player to idle so a fresh data source can be set on each play.
            speedPlayer.reset();
            isPreparing = true;
            speedPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    try {
                        // Looping a whole track restarts from 0, while a segment loop keeps its
                        // start position and replays from there.
                        if (trackInfo.isLoop()) {
                            if (!trackInfo.isSegment()) {
                                trackInfo.setStartPosition(0);
                            }
                            playAtPosition();
                        } else {
                            if (audioPlayServiceCallBackListener != null) {
                                audioPlayServiceCallBackListener.speedPlayFinish();
                            }
                        }
                    } catch (Exception e) {
                        isPreparing = false;
                        e.printStackTrace();
                    }
                }
            });

            speedPlayer.setDataSource(trackInfo.getMp3Path());
            speedPlayer.setPlaybackSpeed(trackInfo.getTimes());
            speedPlayer.prepareAsync();
            speedPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    try {
                        // TrackInfo clamps the start position to at least 0; start waits for the
                        // seek callback so sound begins at that point.
                        speedPlayer.seekTo(trackInfo.getStartPosition());
                        speedPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                            @Override
                            public void onSeekComplete(MediaPlayer mp) {
                                try {
                                    if (!pauseRequested) speedPlayer.start();
                                    isPreparing = false;
                                } catch (Exception e) {
                                    isPreparing = false;
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (IllegalStateException e) {
                        isPreparing = false;
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isPreparing = false;
        }
    }

    private TrackInfo trackInfo;

    /**
     * Must be called before playAtPosition; the completion callback reads this same object, so
     * later changes to it shape the next loop.
     */
    public void setTrackInfo(TrackInfo trackInfo) {
        Log.e("TAGGG", "是否正确" + trackInfo.isLoop());
        this.trackInfo = trackInfo;
    }

    private AudioPlayServiceCallBackListener audioPlayServiceCallBackListener = null;

    /**
     * Notified when a track that is not set to loop reaches its end.
     */
    public interface AudioPlayServiceCallBackListener {
        void speedPlayFinish();
    }

    public void setAudioPlayServiceCallBackListener(AudioPlayServiceCallBackListener l) {
        this.audioPlayServiceCallBackListener = l;
    }

}
