/*
 * Formats milliseconds as minutes and seconds. For example, 125500 ms is 125 s, which gives
 * "02:05"; minutes beyond 99 just widen, as in "100:00".
 */
package com.fenghuajueli.libbasecoreui.utils;

import java.util.Locale;

public class TimeUtils {
    /**
     * Milliseconds as mm:ss.
     */
    public static String msecToTime(long msec) {
        long seconds = msec / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
