/*
 * Starts services through one Context stored by init, so init must run first. Until then mContext
 * is null, and every startService call throws a NullPointerException. The Class overloads build
 * explicit Intents, one of them adding extras.
 */
package com.bt.xbqcore.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BTServiceUtils {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
    }

    public static void startService(Intent args) {
        mContext.startService(args);
    }

    public static void startService(Class<?> tClass) {
        mContext.startService(new Intent(mContext, tClass));
    }

    public static void startService(Class<?> tClass, Bundle extras) {
        Intent intent = new Intent(mContext, tClass);
        intent.putExtras(extras);
        mContext.startService(intent);
    }
}
