/*
 * Holds the settings for one playback: file path, speed factor, start and end positions, session
 * id, and loop and segment flags. Defaults are speed 1.0, start 0, and -1 for end and session. The
 * start-position getter clamps negatives to 0 in place, so a seek to it never gets a negative
 * offset.
 */
package com.velvirix.uapp.uy;

public class TrackInfo {
    private int sessionId = -1;
    private int startPosition = 0;
    private float times = 1.0f;
    private boolean loop = false;
    private String mp3Path;
    private int endPosition = -1;
    private boolean segment = false;

    public TrackInfo() {
        super();
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Example: after setStartPosition(-500) this returns 0, and the stored value becomes 0 as
     * well.
     */
    public int getStartPosition() {
        if (this.startPosition < 0) {
            this.startPosition = 0;
        }
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public float getTimes() {
        return times;
    }

    public void setTimes(float times) {
        this.times = times;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public void setMp3Path(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * Exact comparison: 1.0f counts as normal speed, while any other value, even 0.999f, does not.
     */
    public boolean isNormalTimes() {
        if (times == 1) {
            return true;
        }
        return false;
    }

    public boolean isSegment() {
        return segment;
    }

    public void setSegment(boolean segment) {
        this.segment = segment;
    }
}
