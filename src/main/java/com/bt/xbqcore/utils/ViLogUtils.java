/*
 * Thin wrappers over android.util.Log at debug and error level, so all messages share one tag and
 * can be filtered together.
 */
package com.bt.xbqcore.utils;

import android.util.Log;

/**
 * 日志工具，统一使用同一个 TAG
 */
public class ViLogUtils {
    private static final String TAG = "lhp";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
