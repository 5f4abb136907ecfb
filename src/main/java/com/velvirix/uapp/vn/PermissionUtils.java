/*
 * Narrows the requested permissions to those not yet granted, then either reports success through
 * the callback or asks the system for the missing ones.
 */
package com.velvirix.uapp.vn;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查一组权限：全部已授予时回调 onHasPermission；否则（context 为 Activity 时）申请缺少的权限，
 * 不回调，用户授权后再次操作即可。
 */
public class PermissionUtils {

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        List<String> needed = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // An empty permissions array also reaches this branch, so the callback runs at once.
        if (needed.isEmpty()) {
            callBack.onHasPermission();
        } else if (context instanceof Activity) {
            // The user's answer goes to the Activity's onRequestPermissionsResult under
            // requestCode, not to this callback.
            ActivityCompat.requestPermissions((Activity) context, needed.toArray(new String[0]), requestCode);
        }
    }
}
