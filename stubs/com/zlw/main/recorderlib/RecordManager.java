// Stand-in for the recorder library (the microphone; not rebuilt): start notes the time, stop writes
// a WAV of silence as long as the take into the app's cache and hands it to the listener.
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordManager {
    private static final int SAMPLE_RATE = 16000;
    private static final RecordManager INSTANCE = new RecordManager();
    private Application application;
    private RecordResultListener listener;
    private long startTime = -1;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        this.application = application;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.listener = listener;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startTime < 0) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startTime;
        startTime = -1;
        File file = new File(application.getCacheDir(), "record_" + System.currentTimeMillis() + ".wav");
        try {
            // The recorder library captures the microphone, but this stub writes zero samples for
            // the elapsed time instead: 32,000 for a two-second take at 16,000 per second.
            writeSilence(file, (int) (millis * SAMPLE_RATE / 1000));
        } catch (IOException e) {
            return;
        }
        if (listener != null) {
            listener.onResult(file);
        }
    }

    /** 16-bit mono PCM WAV of the given number of zero samples. */
    private static void writeSilence(File file, int samples) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            int dataSize = samples * 2;
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + dataSize));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(dataSize));
            out.write(new byte[dataSize]);
        }
    }
}
