/*
 * Starts and stops a repeating AlarmManager alarm that launches a service chosen by intent action.
 * The stop method builds an equal PendingIntent, with the same action and request code 0, so that
 * cancel matches the alarm that start registered.
 */
package com.velvirix.uapp.vn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PollingUtils {

    /**
     * 开启轮询服务
     * @param context
     * @param seconds
     * @param action
     */
    public static void startPollingService(Context context, int seconds, String action) {
        //获取AlarmManager系统服务
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // The intent carries only an action, so the service is resolved from that action.
        Intent intent = new Intent();
        intent.setAction(action);

        // With request code 0 and FLAG_UPDATE_CURRENT, calls with the same action share one
        // PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        //触发服务的起始时间
        long triggerAtTime = SystemClock.elapsedRealtime();
        //ELAPSED_REALTIME模式，不唤醒设备
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, triggerAtTime, seconds * 1000, pendingIntent);
    }

    /**
     * Pass the same action that was used to start the alarm, or cancel will not match it.
     */
    public static void stopPollingService(Context context, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pendingIntent);
    }

}
