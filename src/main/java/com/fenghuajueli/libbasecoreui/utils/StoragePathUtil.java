/*
 * Works out the editor's paths: a working folder under the external cache, which deleteOutCache
 * empties, and the public DCIM/Camera folder that finished videos are copied into through
 * copyFile.
 */
package com.fenghuajueli.libbasecoreui.utils;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.fenghuajueli.libbasecoreui.BaseApplication;

import java.io.File;

/**
 * Where the editor works and where finished media go.
 */
public class StoragePathUtil {

    /**
     * The editor's working folder in the app's external cache, made when missing.
     */
    public static String getVideoMakeCachePath(Context context) {
        File dir = new File(context.getExternalCacheDir(), "videoMake");
        // The mkdirs result is ignored, since an existing folder also gives false; the path is
        // returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Empties the editor's working folder left from an earlier run.
     */
    public static void deleteOutCache() {
        // Uses the application rather than an activity, so BaseApplication.onCreate must have run.
        // The files are deleted but the folder stays.
        FileUtils.deleteAllInDir(getVideoMakeCachePath(BaseApplication.getApplication()));
    }

    /**
     * Copies a video into the camera folder, where the picker finds it.
     */
    public static void saveVideoToCamera(String path) {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The copy keeps the source's file name, e.g. /a/out.mp4 becomes DCIM/Camera/out.mp4;
        // copyFile's result is dropped.
        copyFile(path, new File(camera, new File(path).getName()).getAbsolutePath());
    }

    /**
     * Copies a file, making the target's folder when missing.
     */
    public static boolean copyFile(String from, String to) {
        return FileUtils.copy(from, to);
    }
}
