/*
 * Trimming tool. Two seek bars pick the start and end as fractions of the editor's video duration,
 * and any move of either bar rewrites the range label with both times. Crop checks that the end
 * lies after the start. It then has FFmpeg write that span of the current video to a new cache
 * file. On success the editor adopts the file as its output and replays it, so later tools start
 * from the cut video.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.fenghuajueli.libbasecoreui.utils.TimeUtils;
import com.zenvatro.modulefreevideoedit.R;

/**
 * Cuts the video to the part between the start and the end chosen on the two bars, and previews it.
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_CROP")
public class VideoCropFragment extends BaseVideoEditorFragment {
    private SeekBar sbStart;
    private SeekBar sbEnd;
    private TextView tvRange;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_crop, container, false);
        sbStart = view.findViewById(R.id.sbStart);
        sbEnd = view.findViewById(R.id.sbEnd);
        tvRange = view.findViewById(R.id.tvRange);
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both bars share this listener, so moving either one recomputes both ends of the
                // label.
                tvRange.setText(TimeUtils.msecToTime(position(sbStart)) + " - " + TimeUtils.msecToTime(position(sbEnd)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        sbStart.setOnSeekBarChangeListener(listener);
        sbEnd.setOnSeekBarChangeListener(listener);
        view.findViewById(R.id.btnCrop).setOnClickListener(v -> crop());
        return view;
    }

    /**
     * The bar's place as a time in the video.
     */
    private long position(SeekBar bar) {
        // Multiplies before dividing, so progress 25 of max 100 on a 60000 ms video gives 25 *
        // 60000 / 100 = 15000 ms.
        return bar.getProgress() * videoEditorActivity.getVideoDuration() / bar.getMax();
    }

    private void crop() {
        long start = position(sbStart);
        long end = position(sbEnd);
        // Equal values are refused as well, so a zero-length cut never reaches FFmpeg.
        if (end <= start) {
            ToastUtils.showShort("结束时间必须在开始时间之后");
            return;
        }
        String out = newCacheFile(".mp4");
        // -ss after -i seeks in the decoded stream, and -t is a length, not an end time. Example:
        // start 15000 and end 45000 give -ss 15.000 -t 30.000. -y overwrites an existing file.
        runFFmpeg(new String[]{"-y", "-i", currentVideoPath(), "-ss", seconds(start), "-t", seconds(end - start), out}, ok -> {
            if (ok) {
                // Setting the output first makes currentVideoPath return the cut file for the next
                // tool.
                videoEditorActivity.setOutVideoPath(out);
                videoEditorActivity.resetPlayData(out);
            } else {
                ToastUtils.showShort("剪辑失败");
            }
        });
    }
}
