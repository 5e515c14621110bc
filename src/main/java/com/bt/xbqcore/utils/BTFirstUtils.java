/*
 * Holds one string constant, sp_is_first, for other code to use as a key.
 */
package com.bt.xbqcore.utils;

public class BTFirstUtils {
    /**
     * 是否初次
     */
    public final static String SP_IS_FIRST = "sp_is_first";
}
