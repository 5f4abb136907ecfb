/*
 * Caches the display metrics from a Context so width and height in pixels can be read statically;
 * init must run before either getter.
 */
package com.velvirix.uapp.ua;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {
    private static DisplayMetrics sDisplayMetrics;

    public static void init(Context context) {
        sDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    public static int getWidthPixels() {
        return sDisplayMetrics.widthPixels;
    }

    public static int getHeightPixels() {
        return sDisplayMetrics.heightPixels;
    }
}
