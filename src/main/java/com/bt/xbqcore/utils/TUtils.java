/*
 * Shows short toasts with the application context held in a static field, posting to the main
 * looper when called from another thread.
 */
package com.bt.xbqcore.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具。可在任意线程调用：不在主线程时转到主线程显示。使用前必须先调用 init。
 */
public class TUtils {
    private static Context mContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public static void displayToastMessage(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        } else {
            // A fresh main-looper Handler per call is enough. The lambda captures message, and the
            // toast appears after the main thread's current work.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
        }
    }
}
