package com.velvirix.uapp;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

/**
 * Night mode window: a dimming view laid over the whole screen through the WindowManager. It lets
 * touches and focus pass through to the screen below.
 */
public class Windowutils {

    /**
     * Adds the dimming view and returns it, so the caller can remove it later.
     */
    public static View showWindow(Context context, WindowManager windowManager) {
        View nightView = new View(context);
        nightView.setBackgroundColor(0x99000000);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        windowManager.addView(nightView, layoutParams);
        return nightView;
    }

    /**
     * Removes the view if it is shown; a null view or one already removed is left alone.
     */
    public static void removeWindow(WindowManager windowManager, View nightView) {
        if (windowManager != null && nightView != null && nightView.getParent() != null) {
            windowManager.removeView(nightView);
        }
    }
}
