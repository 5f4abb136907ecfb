/*
 * STAND-IN for com.tbruyelle.rxpermissions2 (not on Maven Central), without RxJava: request()
 * gives an object whose subscribe() receives true when every permission is granted, else false,
 * with the members this app calls. Missing permissions are asked for through a headless
 * fragment, like the library does. Own code.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    public interface Consumer {
        void accept(Boolean granted);
    }

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        context = fragment.getContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    public Request request(String... permissions) {
        return new Request(permissions);
    }

    public class Request {
        private final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void subscribe(Consumer consumer) {
            boolean all = true;
            for (String p : permissions) {
                all &= ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
            }
            // With no permissions given, the flag stays true and the consumer gets true. The
            // library rejects an empty request with an IllegalArgumentException.
            if (all) {
                consumer.accept(true);
                return;
            }
            // A new fragment is added for every request. The library reuses the one fragment it
            // finds under its tag.
            PermissionsFragment fragment = new PermissionsFragment();
            fragment.consumer = consumer;
            fragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
            fragment.requestPermissions(permissions, 42);
        }
    }

    public static class PermissionsFragment extends Fragment {
        Consumer consumer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            if (consumer != null) {
                consumer.accept(all);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
