/*
 * A single static timestamp debounces every guarded click, across all views.
 */
package com.fenghuajueli.libbasecoreui.utils;

import android.os.SystemClock;

public class QuickClickUtils {
    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True for a click within MIN_INTERVAL ms of the one before.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first call is never fast. Clicks at 1000 and 1300 ms give 300 < 500, so the second
        // is fast.
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL;
        // Updated even on a fast click, so taps 400 ms apart keep counting as fast.
        lastClickTime = now;
        return fast;
    }
}
