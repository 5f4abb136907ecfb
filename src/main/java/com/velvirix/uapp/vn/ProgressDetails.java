/*
 * Mutable progress holder with a finished count, a total length and a done flag, starting at 0, 0
 * and false. Callers set each field separately, because nothing here links done to the amounts.
 */
package com.velvirix.uapp.vn;

public class ProgressDetails {
    private long mFinished = 0;

    public long getmFinished() {
        return mFinished;
    }

    public void setmFinished(long mFinished) {
        this.mFinished = mFinished;
    }

    private long totalLength = 0;

    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    private boolean done = false;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
