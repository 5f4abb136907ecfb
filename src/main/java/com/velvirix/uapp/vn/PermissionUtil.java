/*
 * Runtime permission helpers that report one outcome per request to an IPermissionListener. On
 * Android versions below M they report granted without asking. Otherwise RxPermissions shows the
 * request, and granted is reported only when the user grants every permission and AppOps also
 * allows each one. Any other result is reported as denied. The static arrays are ready-made
 * permission groups to pass as the varargs.
 */
package com.velvirix.uapp.vn;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtil {

    public static String[] home_permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    public static String[] scan_permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static String[] call_phone_permissions = new String[]{
            Manifest.permission.CALL_PHONE
    };
    public interface IPermissionListener {
        void permissionGranted();
        void permissionDenied();
    }

    /**
     * The context is cast to FragmentActivity, so passing any other Context throws
     * ClassCastException.
     */
    public static void requestPermissionForActivity(Context context, IPermissionListener listener, String rationale, String... permissions) {
        // Before API 23 permissions are granted at install time, so there is nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionGranted();
            return;
        }
        // request emits a single boolean that is true only when every listed permission is
        // granted.
        new RxPermissions((FragmentActivity) context)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        // A runtime grant can still be overridden by AppOps, so a second check
                        // decides between granted and denied.
                        if (hasOpsPermission(context, permissions)) {
                            listener.permissionGranted();
                        } else {
                            listener.permissionDenied();
                        }
                    } else {
                        listener.permissionDenied();
                    }
                });
    }

    public static void requestPermissionForFragment(Fragment fragment, IPermissionListener listener, String rationale, String... permissions){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionGranted();
            return;
        }
        new RxPermissions(fragment)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        // The fragment's context is read when the result arrives, not when the
                        // request is made.
                        if (hasOpsPermission(fragment.getContext(), permissions)) {
                            listener.permissionGranted();
                        } else {
                            listener.permissionDenied();
                        }
                    } else {
                        listener.permissionDenied();
                    }
                });
    }

    // true only when every one of the permissions is allowed by AppOps
    private static boolean hasOpsPermission(Context context, String... permissions) {
        // Stops at the first permission whose op is not MODE_ALLOWED; an empty array returns true.
        for (String permission : permissions) {
            if (AppOpsManagerCompat.noteProxyOp(context, AppOpsManagerCompat.permissionToOp(permission), context.getPackageName()) != AppOpsManagerCompat.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }
}
