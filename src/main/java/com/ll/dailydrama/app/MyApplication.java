/*
 * Sets up process-wide services at startup: name strings, Umeng analytics, the LanSo video editor
 * and its temp folder, the recorder, a channel-dependent statistics manager, a Room database
 * prefilled from an asset, the Ijk-backed video player and the default HTTPS socket factory. The
 * database is held in a static field that other code reads through getDB.
 */
package com.ll.dailydrama.app;

import androidx.room.Room;

import com.blankj.utilcode.util.LogUtils;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewConfig;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.fenghuajueli.libbasecoreui.BaseApplication;
import com.fenghuajueli.libbasecoreui.constants.AppConfigInfo;
import com.fenghuajueli.libbasecoreui.utils.StoragePathUtil;
import com.lansosdk.videoeditor.LanSoEditor;
import com.ll.baselibrary.entity.AppInfo;
import com.ll.dailydrama.Repository.db.VideoDatabase;
import com.dordevio.android.base.constant.MarcketChannel;
import com.dordevio.android.base.util.LogUtil;
import com.dordevio.android.statistic.StatisticManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.commonsdk.UMConfigure;
import com.zlw.main.recorderlib.RecordManager;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfigInfo.APP_NAME = "天天美剧配音";
        AppConfigInfo.APP_COMPANY = "示例软件工作室";
        Boolean isDebug = false;

        UMConfigure.setLogEnabled(false);
        UMConfigure.init(getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");

        LogUtils.getConfig().setLogSwitch(false);

        LanSoEditor.initSDK(getApplicationContext(), null);
        LanSoEditor.setTempFileDir(StoragePathUtil.getVideoMakeCachePath(this));
        StoragePathUtil.deleteOutCache();

        String channel = AnalyticsConfig.getChannel(this);
        LogUtil.enableLog(false);
        RecordManager.getInstance().init(this, false);
        // The channel is compared in upper case, so "huawei" or "Huawei" also selects the HW
        // market channel; any other value selects OTHERS.
        if (channel.toUpperCase().equals("HUAWEI")) {
            StatisticManager.init(this, MarcketChannel.HW, isDebug);
        } else {
            StatisticManager.init(this, MarcketChannel.OTHERS, isDebug);
        }

        // On first creation Room copies the Americanvideo.db asset into place;
        // allowMainThreadQueries lets callers of getDB query from the UI thread.
        database = Room.databaseBuilder(getApplication(), VideoDatabase.class, "Americanvideo.db")
                .createFromAsset("Americanvideo.db")
                .allowMainThreadQueries()
                .build();

        // Global player settings, set at startup so every video view created later uses the Ijk
        // player factory.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(false)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());


        AppInfo.appName = "天天美剧配音";
        AppInfo.company = "示例软件工作室";

        handleSSLHandshake();
    }



    public static void handleSSLHandshake() {
        //使用系统默认的证书校验
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the TLS context use the platform defaults; a
            // failure is swallowed and leaves the existing default factory in place.
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }

    private static VideoDatabase database;
    /**
     * Returns null until onCreate has built the database.
     */
    public static VideoDatabase getDB(){
        return  database;
    }
}
