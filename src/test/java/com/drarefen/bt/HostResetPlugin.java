/*
 * Clears static fields of library and app classes by reflection before each test's Application is
 * created, so every test starts without the singletons, flags and contexts that a previous test
 * left behind. onSetupApplicationState calls the private set helper once per field and invokes
 * Warehouse.clear and ShadowMagnetDownload.reset directly.
 */
package com.drarefen.bt;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Host part of a fresh start: one Robolectric sandbox runs many tests, and static state of the
 * libraries and of the app would outlive one run of the app. Before each Application is created,
 * this clears what a new process would not have.
 */
public class HostResetPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            // getDeclaredMethod together with setAccessible reaches clear even when it is not
            // public, and invoke(null) requires it to be static.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            set("com.app.magnet.MagnetDownload", "downloadCallback", null);
            // getMethod finds only public methods, so reset must be public on the shadow.
            Class.forName("com.app.magnet.ShadowMagnetDownload").getMethod("reset").invoke(null);
            set("com.drarefen.bt.ui1database.AppDatabase", "INSTANCE", null);
            set("com.drarefen.bt.ui1database.DataRepository", "INSTANCE", null);
            set("com.bt.xbqcore.utils.BTPublicUtils", "mContext", null);
            set("com.bt.xbqcore.utils.BTPublicUtils", "deviceId", null);
            set("com.bt.xbqcore.utils.BTAppHCUtils", "sp", null);
            set("com.bt.xbqcore.utils.TUtils", "mContext", null);
            set("com.bt.xbqcore.utils.BTServiceUtils", "mContext", null);
        } catch (ReflectiveOperationException e) {
            // Any failed lookup becomes an unchecked exception that fails setup, and the entries
            // after the failing one stay unreset.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Works for private fields, but only for static ones, because the receiver is null; a false
     * passed in is unboxed into a boolean field.
     */
    private static void set(String className, String field, Object value) throws ReflectiveOperationException {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
