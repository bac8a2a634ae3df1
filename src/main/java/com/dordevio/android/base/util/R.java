package com.dordevio.android.base.util;

/** 这个类用来辅助识别res文件 */

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131886113;

        private string() {}
    }
}
