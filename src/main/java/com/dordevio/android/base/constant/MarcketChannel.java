/*
 * Only two values, HW and OTHERS, carrying no data of their own.
 */
package com.dordevio.android.base.constant;

/**
 * The store the app was published to, for statistics.
 */
public enum MarcketChannel {
    HW, OTHERS
}
