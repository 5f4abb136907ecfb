package com.velvirix.uapp.cv;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;

import com.velvirix.uapp.hdown.AppContext;
import com.velvirix.uapp.widge.FloatView;

/**
 * The floating practice timer: one FloatView (a draggable Chronometer) shown over the app in the
 * window of the application's layout params (AppContext.getWindowParams, which FloatView also
 * moves).
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;
    private FloatView floatView;
    private WindowManager windowManager;
    private long elapsedWhenStopped = -1;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * Shows the timer, starting at 0:00. Without the permission to draw over other windows it
     * opens the system page where the user grants it instead.
     */
    public void applyOrShowFloatWindow(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        if (floatView != null) {
            return;
        }
        Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = ((AppContext) app).getWindowParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        floatView = new FloatView(app);
        floatView.setBackgroundColor(0xcc4db5ea);
        floatView.setTextColor(0xffffffff);
        floatView.setPadding(16, 8, 16, 8);
        windowManager.addView(floatView, params);
        floatView.setIsShowing(true);
        floatView.setBase(SystemClock.elapsedRealtime());
        elapsedWhenStopped = -1;
        floatView.start();
    }

    /** Removes the timer. */
    public void dismissWindow() {
        if (floatView != null) {
            floatView.stop();
            floatView.setIsShowing(false);
            windowManager.removeView(floatView);
            floatView = null;
        }
    }

    /** Continues a paused timer from where it stopped. */
    public void startWindow() {
        if (floatView != null && elapsedWhenStopped >= 0) {
            floatView.setBase(SystemClock.elapsedRealtime() - elapsedWhenStopped);
            elapsedWhenStopped = -1;
            floatView.start();
        }
    }

    /** Pauses the timer while the practice screen is not visible. */
    public void stopWindow() {
        if (floatView != null && elapsedWhenStopped < 0) {
            elapsedWhenStopped = SystemClock.elapsedRealtime() - floatView.getBase();
            floatView.stop();
        }
    }
}
