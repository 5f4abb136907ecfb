/*
 * Reads the display metrics once, in the constructor, and keeps only heightPixels. A later
 * rotation or resize is not reflected in getHeight.
 */
package com.velvirix.uapp.file;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's display in pixels.
 */
public class ScreenInfo {

    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        height = metric.heightPixels;
    }

    public int getHeight() {
        return height;
    }
}
