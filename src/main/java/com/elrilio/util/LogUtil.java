/*
 * Sends info and error logging through android.util.Log under one fixed tag, so the app's lines
 * can be filtered by it.
 */
package com.elrilio.util;

import android.util.Log;

/**
 * 日志工具，统一使用同一个标签
 */
public class LogUtil {

    private static final String TAG = "bartender";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
