/*
 * One static flag, false until enableLog sets it.
 */
package com.dordevio.android.base.util;

/**
 * The base library's log switch.
 */
public class LogUtil {
    public static boolean enabled;

    public static void enableLog(boolean enable) {
        enabled = enable;
    }
}
