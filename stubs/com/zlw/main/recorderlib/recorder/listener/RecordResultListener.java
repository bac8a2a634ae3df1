// Stand-in for the recorder library's result callback (a device; not rebuilt).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
