/*
 * Dubbing tool driven by one toggle button. Starting notes the video view's position, registers
 * mix as the recorder's result callback, begins recording and plays the video. Finishing pauses
 * the video and stops the recorder, whose callback then delivers the voice file to mix. mix delays
 * the voice to that position and mixes it with the video's own audio into a new file, which the
 * editor adopts and replays.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.modulefreevideoedit.R;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;

/**
 * Records a voice from the video's current position; finishing mixes it into the video's sound
 * from there and previews the result.
 */
@Route(path = "/createpage/VIDEO_TOOL_DUBBING")
public class VideoDubbingFragment extends BaseVideoEditorFragment {
    private TextView btnRecord;
    private boolean recording;
    private long startPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_dubbing, container, false);
        btnRecord = view.findViewById(R.id.btnRecord);
        btnRecord.setOnClickListener(v -> {
            if (recording) {
                finishRecord();
            } else {
                startRecord();
            }
        });
        return view;
    }

    private void startRecord() {
        VideoView videoView = requireActivity().findViewById(R.id.videoView);
        // Read before play so the delay matches where the voice starts in the video; the value is
        // in milliseconds, the unit adelay uses.
        startPosition = videoView.getCurrentPosition();
        // The recorder is a shared singleton, so the callback is registered again on every start
        // to reach this fragment.
        RecordManager.getInstance().setRecordResultListener(this::mix);
        RecordManager.getInstance().start();
        recording = true;
        btnRecord.setText("完成录音");
        videoEditorActivity.play();
    }

    private void finishRecord() {
        // Flag and label are reset before stop, so the button shows its idle state while the
        // result is processed.
        recording = false;
        btnRecord.setText("录制");
        videoEditorActivity.pause();
        RecordManager.getInstance().stop();
    }

    private void mix(File voice) {
        String out = newCacheFile(".mp4");
        // Example: a start at 12000 ms delays every voice channel by 12 s (all=1). duration=first
        // ends the mix with the video's own audio, so any voice past that point is cut off.
        String delay = "[1:a]adelay=delays=" + startPosition + ":all=1[voice];[0:a][voice]amix=inputs=2:duration=first[a]";
        // The video stream is copied without re-encoding and only the mixed audio is encoded to
        // AAC. The input needs an audio track for [0:a].
        runFFmpeg(new String[]{"-y", "-i", currentVideoPath(), "-i", voice.getAbsolutePath(), "-filter_complex", delay,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", "-c:a", "aac", out}, ok -> {
            if (ok) {
                videoEditorActivity.setOutVideoPath(out);
                videoEditorActivity.resetPlayData(out);
            } else {
                ToastUtils.showShort("配音合成失败");
            }
        });
    }
}
