/*
 * Typed access to one private SharedPreferences file: the typed getter or putter is picked by the
 * runtime class of the default value (reads) or the value itself (writes).
 */
package com.drarefen.bt.ui1utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.drarefen.bt.BTApp;

/**
 * 应用的 SharedPreferences 读写，值的类型由默认值（读）或值本身（写）决定：
 * Boolean、Integer、Long、Float、String。
 */
public class BtSPUtils {
    private static final String SP_NAME = "bt_sp_config";

    /**
     * Opens the file by name on every call, through BTApp.getSingApp().
     */
    private static SharedPreferences sp() {
        return BTApp.getSingApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取 key 的值；没有存过时返回 defaultObject。返回值与默认值同类型。
     */
    public static Object getSPParam(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof Boolean) {
            // If the key was stored with another type, the platform getter throws
            // ClassCastException, so the default must have the same type that was used when
            // saving.
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        }
        // A null default, a Double or any other class is rejected here instead of being read.
        throw new IllegalArgumentException("unsupported preference type for " + key + ": " + defaultObject);
    }

    /**
     * 保存 key 的值，按值的类型写入。
     */
    public static void setSPParam(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            throw new IllegalArgumentException("unsupported preference type for " + key + ": " + value);
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        editor.apply();
    }
}
