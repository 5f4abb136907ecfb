/*
 * Converts between density-independent pixels and screen pixels using the display density;
 * DipToPixels rounds by adding 0.5, so 10 dip at density 1.5 gives 15.
 */
package com.velvirix.uapp.uo;

import android.content.Context;

public class SystemUtil {
    public static int DipToPixels(Context context, int dip) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        int Pixels = (int) (dip * SCALE + 0.5f);
        return Pixels;
    }

    public static float PixelsToDip(Context context, int Pixels) {
        final float SCALE = context.getResources().getDisplayMetrics().density;
        return (Pixels / SCALE);

    }
}
