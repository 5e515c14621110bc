/*
 * Initializes the library helpers with one context, then starts the Umeng SDK. BTPublicUtils is
 * initialized before the UMConfigure call, which reads the UMENG_CHANNEL metadata through it.
 */
package com.bt.xbqcore.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

public class XBQUtilIni {
    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";

    public static void init(Context context, boolean isend) {
        BTPublicUtils.init(context);
        TUtils.init(context);
        BTAppHCUtils.init(context);
        BTServiceUtils.init(context);
        UMConfigure.init(context, UMENG_KEY, BTPublicUtils.metadata("UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
