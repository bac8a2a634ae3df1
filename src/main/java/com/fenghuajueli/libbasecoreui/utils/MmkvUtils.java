/*
 * The default MMKV store is fetched when the class loads, so MMKV.initialize must have run first.
 */
package com.fenghuajueli.libbasecoreui.utils;

import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    public static MMKV mmkv = MMKV.defaultMMKV();
}
