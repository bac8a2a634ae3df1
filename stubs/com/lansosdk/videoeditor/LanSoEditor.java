// Stand-in for the LanSo video SDK (native; not served): keeps the temp folder it is given.
package com.lansosdk.videoeditor;

import android.content.Context;

public class LanSoEditor {
    private static String tempFileDir;

    /**
     * Empty in this stub, while the LanSo SDK loads its native code in initSDK.
     */
    public static void initSDK(Context context, String key) {
    }

    public static void setTempFileDir(String dir) {
        tempFileDir = dir;
    }
}
