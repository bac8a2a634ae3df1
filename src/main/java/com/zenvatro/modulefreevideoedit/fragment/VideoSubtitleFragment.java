/*
 * Subtitle tool. The add button hands the trimmed text and the current colour (setColor's last
 * value, yellow by default) to the editor, which shows it as a sticker. exportSubtitle takes the
 * sticker's state and maps its position and size from the sticker view to video pixels. It draws
 * the text into a new file with FFmpeg's drawtext filter, copies the result into the app's Movies
 * folder and closes the editor.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenghuajueli.libbasecoreui.utils.StoragePathUtil;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.subtitle.SubtitleInfo;
import com.zenvatro.modulefreevideoedit.subtitle.TextStickerView;

import java.io.File;
import java.util.Locale;

/**
 * Adds a text over the video in a chosen colour; export burns it into the video where the sticker
 * shows it.
 */
@Route(path = "/videoedit/FRAGMENT_VIDEO_SUBTITLE")
public class VideoSubtitleFragment extends BaseVideoEditorFragment {
    private EditText etSubtitle;
    private int color = Color.YELLOW;
    private boolean added;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_subtitle, container, false);
        etSubtitle = view.findViewById(R.id.etSubtitle);
        view.findViewById(R.id.btnColor).setOnClickListener(v ->
                ColorPickerDialog.newBuilder().setColor(color).show(requireActivity()));
        view.findViewById(R.id.btnAdd).setOnClickListener(v -> {
            // Trimming means text made only of spaces counts as empty and is refused.
            String text = etSubtitle.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showShort("请输入字幕内容");
                return;
            }
            // Export checks this flag, and nothing here sets it back to false.
            added = true;
            videoEditorActivity.addSubtitle(text, color);
        });
        return view;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Burns the subtitle into the video, scaled from the sticker view to the video's size, and saves
     * it among the user's videos.
     */
    public void exportSubtitle(SubtitleInfo info) {
        if (!added) {
            ToastUtils.showShort("请先添加字幕");
            return;
        }
        // The ratio of video pixels to sticker-view pixels, or 1 when the view has no size yet.
        // Example: a 1080-wide video in a 540-wide view gives 2, so a centre at x 200 becomes 400.
        float scaleX = info.width > 0 ? (float) videoEditorActivity.getVideoWidth() / info.width : 1f;
        float scaleY = info.height > 0 ? (float) videoEditorActivity.getVideoHeight() / info.height : 1f;
        // Passing the text through textfile keeps its quotes and colons out of the filter string,
        // where they would need escaping.
        File textFile = new File(newCacheFile(".txt"));
        FileIOUtils.writeFileFromString(textFile, info.text);
        // & 0xFFFFFF drops alpha, so Color.YELLOW becomes 0xFFFF00. Font size follows the
        // sticker's scale and the horizontal ratio only. Subtracting half of text_w and text_h
        // centres the text on the mapped point.
        String drawText = String.format(Locale.US, "drawtext=textfile='%s':fontsize=%d:fontcolor=0x%06X:x=%d-text_w/2:y=%d-text_h/2",
                textFile.getAbsolutePath(), Math.round(TextStickerView.TEXT_SIZE * info.scale * scaleX), info.color & 0xFFFFFF,
                Math.round(info.x * scaleX), Math.round(info.y * scaleY));
        String out = newCacheFile(".mp4");
        // Audio is copied as is; the video is re-encoded because drawtext changes its frames.
        runFFmpeg(new String[]{"-y", "-i", currentVideoPath(), "-vf", drawText, "-c:a", "copy", out}, ok -> {
            if (!ok) {
                ToastUtils.showShort("字幕添加失败");
                return;
            }
            // The result is copied into a 视频剪辑 subfolder of the app's external Movies folder under
            // a time-based name; the cache file is left in place.
            StoragePathUtil.copyFile(out, videoEditorActivity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()
                    + File.separator + "视频剪辑" + File.separator + System.currentTimeMillis() + ".mp4");
            ToastUtils.showShort("导出成功，请在'我的视频'里查看");
            videoEditorActivity.finish();
        });
    }
}
