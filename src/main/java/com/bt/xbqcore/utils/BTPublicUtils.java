/*
 * Static access to app and device information through a context stored by init. The device id is
 * resolved at most once per init and memoized. It prefers ANDROID_ID, and otherwise uses a random
 * id kept in a private preferences file so it survives restarts. init and getUniqueNumber share
 * the class lock, so re-initializing cannot interleave with id resolution. Every method that reads
 * mContext throws NullPointerException before init.
 */
package com.bt.xbqcore.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 应用与设备信息。使用前必须先调用 init（见 XBQUtilIni）。
 */
public class BTPublicUtils {
    private static final String SP_NAME = "bt_public_utils";
    private static final String SP_DEVICE_ID = "device_id";
    // 部分老设备/模拟器共用的 ANDROID_ID，不能当作设备唯一标识
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    /**
     * Holds the application context when one is available, so the static field does not keep an
     * Activity alive.
     */
    private static Context mContext;
    private static String deviceId;

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
        // 换了 Context 后重新从该 Context 读取设备标识
        deviceId = null;
    }

    /**
     * 本应用包名
     */
    public static String getSoftwarePackage() {
        return mContext.getPackageName();
    }

    /**
     * 本应用名称（application 的 label）
     */
    public static String getSoftwareName() {
        PackageManager pm = mContext.getPackageManager();
        // loadLabel resolves the label resource. When no label is set, it falls back to the
        // package name.
        return mContext.getApplicationInfo().loadLabel(pm).toString();
    }

    /**
     * 本应用的 PackageInfo（versionName、versionCode 等）
     */
    public static PackageInfo getSoftwareInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 查询的是本应用自己，正常情况下不会发生
            throw new IllegalStateException("读取本应用信息失败: " + mContext.getPackageName(), e);
        }
    }

    /**
     * 本应用的版本号
     */
    @SuppressWarnings("deprecation")
    public static int getSoftwareVerCode() {
        PackageInfo info = getSoftwareInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the version code is a long. The cast keeps its low 32 bits, which equal
            // versionCode when versionCodeMajor is 0.
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /**
     * 设备唯一标识：优先用 ANDROID_ID，取不到时生成一个 UUID 保存在本地，之后一直使用它
     */
    @SuppressLint("HardwareIds")
    public static synchronized String getUniqueNumber() {
        if (deviceId != null) {
            return deviceId;
        }
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty value or the known shared value is rejected. Any other ANDROID_ID is memoized
        // but not written to preferences.
        if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
            deviceId = androidId;
            return deviceId;
        }
        SharedPreferences sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String saved = sp.getString(SP_DEVICE_ID, null);
        if (TextUtils.isEmpty(saved)) {
            // 32 hex characters: the UUID's 36-character text without its four dashes.
            saved = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously inside this synchronized method. The id is on disk
            // before it is returned, and two threads cannot create different ids.
            sp.edit().putString(SP_DEVICE_ID, saved).commit();
        }
        deviceId = saved;
        return deviceId;
    }

    /**
     * 读取 AndroidManifest 中 application 的 meta-data，没有时返回 null
     */
    public static String metadata(String key) {
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            // Non-string values come back as their String.valueOf text. For example, an integer
            // 123 becomes "123" and a boolean true becomes "true".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 判断某个应用是否已安装
     */
    public static boolean testApkInstall(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // From API 30, another package is visible only if this app's manifest allows it, so an
            // installed package can still be reported as missing.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
