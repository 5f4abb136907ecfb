/*
 * STAND-IN for com.hss01248.dialog (not on Maven Central): a plain AlertDialog shown over the
 * activity that is currently resumed, with the members this app calls. Own code.
 * init(Application) must be called once (AppContext does) so the current activity is known.
 */
package com.hss01248.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {

    private static Activity topActivity;

    public static void init(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        topActivity = activity;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (topActivity == activity) {
                            topActivity = null;
                        }
                    }
                });
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(title, msg, listener);
    }

    public static class ConfigBean {
        private final CharSequence title;
        private final CharSequence msg;
        private final MyDialogListener listener;
        private String firstText = "OK";
        private String secondText = "Cancel";

        ConfigBean(CharSequence title, CharSequence msg, MyDialogListener listener) {
            this.title = title;
            this.msg = msg;
            this.listener = listener;
        }

        public ConfigBean setBtnText(String first, String second) {
            firstText = first;
            secondText = second;
            return this;
        }

        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog.Builder(topActivity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton(firstText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            listener.onFirst();
                        }
                    })
                    .setNegativeButton(secondText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            listener.onSecond();
                        }
                    })
                    .create();
            dialog.show();
            return dialog;
        }
    }
}
