/*
 * Keeps small integer counters in one properties file under the app's files directory. The whole
 * file is loaded on every call and rewritten on every set.
 */
package com.drarefen.bt.ui1utils;

import com.drarefen.bt.BTApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 本地文件配置（应用 files 目录下的 properties 文件），保存各功能的试用次数。
 * 每次调用都重新读文件、写后立即保存；方法加锁，计数不会因并发丢失。
 * 读写失败时抛出异常，不会当作“没有试用过”。
 */
public class LocalFileConfigUtils {
    private static final String FILE_NAME = "local_config.properties";
    /**
     * One shared instance, so all the synchronized methods lock the same object.
     */
    private static final LocalFileConfigUtils INSTANCE = new LocalFileConfigUtils();

    public static LocalFileConfigUtils getInstance() {
        return INSTANCE;
    }

    private File configFile() {
        return new File(BTApp.getSingApp().getFilesDir(), FILE_NAME);
    }

    private Properties load(File file) {
        Properties properties = new Properties();
        // A missing file yields empty properties, so every read falls back to its default.
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        return properties;
    }

    /**
     * 读取整数配置；没有这一项或不是整数时返回 def。
     */
    public synchronized int getConfigInt(String key, int def) {
        String value = load(configFile()).getProperty(key);
        if (value == null) {
            return def;
        }
        try {
            // Surrounding spaces are ignored, so " 3 " reads as 3, while "abc" or "3.5" returns
            // def.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public synchronized void setConfig(String key, String value) {
        File file = configFile();
        // The current file is loaded first, so keys other than this one survive the rewrite.
        Properties properties = load(file);
        properties.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
