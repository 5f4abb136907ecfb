/*
 * Forwards info messages to the Android log under the given tag.
 */
package com.velvirix.uapp.pu;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
