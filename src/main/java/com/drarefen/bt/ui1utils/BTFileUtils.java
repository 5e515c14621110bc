/*
 * Formats byte counts as short size or speed strings.
 */
package com.drarefen.bt.ui1utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 文件大小显示。
 */
public class BTFileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * 字节数转成可读大小，按 1024 进位，最多两位小数，如 0B、1023B、1.5KB、2.25MB；
     * isSpeed 为 true 时末尾加 "/s"。
     */
    public static String formatFileSize(long bytes, boolean isSpeed) {
        double size = bytes;
        int unit = 0;
        // Divides by 1024, stopping at GB. So 2048 bytes gives 2KB, and 2199023255552 bytes gives
        // 2048GB rather than a larger unit; negative input stays in B.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // 固定用 '.' 作小数点，不随系统语言变化。
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        String text = format.format(size) + UNITS[unit];
        return isSpeed ? text + "/s" : text;
    }
}
