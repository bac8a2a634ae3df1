/*
 * Runs once per process, before any activity: it stores itself in a static field, then starts
 * utilcode, MMKV and ARouter.
 */
package com.fenghuajueli.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

/**
 * Starts what every module needs (utilcode, MMKV, ARouter) and keeps the application for code
 * that has no context.
 */
public class BaseApplication extends Application {
    private static BaseApplication application;

    public static BaseApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the library inits; until this line runs, getApplication returns null.
        application = this;
        Utils.init(this);
        MMKV.initialize(this);
        ARouter.init(this);
    }
}
