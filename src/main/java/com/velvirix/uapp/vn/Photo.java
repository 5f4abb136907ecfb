/*
 * Serializable holder pairing a photo URL string with a time-length string, both null until their
 * setters run.
 */
package com.velvirix.uapp.vn;

import java.io.Serializable;

public class Photo implements Serializable {
    
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    private String timeLength;

    public String getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(String timeLength) {
        this.timeLength = timeLength;
    }
}
