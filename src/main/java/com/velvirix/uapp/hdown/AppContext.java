/*
 * Application subclass that publishes itself through a static field in onCreate and keeps a list
 * of activities that callers register and unregister. It also holds a speed-support flag worked
 * out once at startup and a shared window params object. Static helpers read connectivity, the SDK
 * level and the package version name, and the version lookup depends on onCreate having run.
 */
package com.velvirix.uapp.hdown;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.hss01248.dialog.StyledDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局 Application：保存进程内的 Context，登记打开的 activity，并提供网络、版本和状态栏工具。
 * The static context is set in onCreate, before any activity runs, because ua.Define and
 * ui.Constants read it while they initialise.
 */
public class AppContext extends Application {

    /**
     * Null until onCreate runs; both static getters return it as it stands.
     */
    private static AppContext appContext;

    /**
     * As a List, adding the same activity twice stores it twice, and remove drops one occurrence.
     */
    private final List<Activity> activityList = new ArrayList<Activity>();

    private boolean speedSupport;

    /**
     * Created with default values and handed out by reference, so every caller shares and changes
     * the same object.
     */
    private WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

    @Override
    public void onCreate() {
        // Assigned first in startup, so static readers see the instance from here on.
        appContext = this;
        super.onCreate();
        // Speeds other than 1.0 need MediaPlayer.setPlaybackParams (API 23).
        speedSupport = isMethodsCompat(Build.VERSION_CODES.M);
        StyledDialog.init(this);
    }

    public static AppContext getAppContext() {
        return appContext;
    }

    public static Context getContextObject() {
        return appContext;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 状态栏着色：colorRes 为颜色资源 id。
     */
    public static void setTranslucentStatus(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service counts as no active network, so the method returns false instead of
        // throwing.
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * 0 没有网络，1 WIFI，2 移动或其他网络。
     */
    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm == null ? null : cm.getActiveNetworkInfo();
        if (ni == null || !ni.isConnected()) {
            return 0;
        }
        // Any connected type other than Wi-Fi counts as 2, for example mobile data or Ethernet.
        return ni.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    public static boolean isMethodsCompat(int versionCode) {
        // For example, with versionCode M (23) this is true on API 23 and later and false on API
        // 22.
        return Build.VERSION.SDK_INT >= versionCode;
    }

    /**
     * 当前版本名，取不到时为空串。
     */
    public static String getVersion() {
        try {
            // Needs appContext from onCreate. Before that, the call throws a NullPointerException,
            // which the catch turns into an empty string.
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isSpeedSupport() {
        return speedSupport;
    }

    /**
     * Called when a screen that refused a speed change closes; the next playback screen may
     * change the speed.
     */
    public void setSpeedSupport() {
        // Only ever sets the flag to true; after onCreate nothing here sets it back to false.
        speedSupport = true;
    }

    public WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }
}
