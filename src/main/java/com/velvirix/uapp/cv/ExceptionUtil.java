/*
 * Logs at error level with the stack trace, under one tag. A null location becomes an empty
 * message.
 */
package com.velvirix.uapp.cv;

import android.util.Log;

/**
 * 统一的异常处理：记录异常和出错位置（"类名##方法名"），不再抛出。
 */
public class ExceptionUtil {

    private static final String TAG = "ExceptionUtil";

    public static void handleException(Exception e, String where) {
        Log.e(TAG, where == null ? "" : where, e);
    }
}
