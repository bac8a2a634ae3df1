/*
 * Shared base for the editor's tool fragments. setVideoEditorActivity must be called before any
 * helper runs, since each helper uses that activity. A tool reads its input from currentVideoPath,
 * writes to a fresh file from newCacheFile and passes FFmpeg arguments to runFFmpeg. Outputs
 * chain, so each tool works on the previous tool's result.
 */
package com.zenvatro.modulefreevideoedit.fragment;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.fenghuajueli.libbasecoreui.utils.SelectMediaDataUtils;
import com.fenghuajueli.libbasecoreui.utils.StoragePathUtil;
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

/**
 * A tool of the video editor: it works on the editor's current video and hands its output back.
 */
public abstract class BaseVideoEditorFragment extends Fragment {
    protected VideoEditorActivity videoEditorActivity;

    public void setVideoEditorActivity(VideoEditorActivity videoEditorActivity) {
        this.videoEditorActivity = videoEditorActivity;
    }

    /**
     * The last output of this editing session, or the picked video before the first.
     */
    protected String currentVideoPath() {
        String out = videoEditorActivity.getOutVideoPath();
        // With no output yet it falls back to the first picked clip, so the clip list must not be
        // empty then.
        return TextUtils.isEmpty(out) ? SelectMediaDataUtils.getInstance().getClipMediaList().get(0).getPath() : out;
    }

    protected String newCacheFile(String extension) {
        // The file is named by the current time in milliseconds plus the extension, inside the
        // editor's video cache folder.
        return StoragePathUtil.getVideoMakeCachePath(videoEditorActivity) + File.separator + System.currentTimeMillis() + extension;
    }

    protected static String seconds(long millis) {
        // Example: 1500 ms gives "1.500". Locale.US keeps the decimal point a dot whatever the
        // device locale.
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }

    /**
     * Runs FFmpeg off the main thread behind the loading view; done gets whether it succeeded.
     */
    protected void runFFmpeg(String[] arguments, Consumer<Boolean> done) {
        // Shown before the work starts and hidden in the callback, so the user cannot start a
        // second command in the meantime.
        videoEditorActivity.showLoadingDialog();
        // A zero return code counts as success; the command runs on an io thread and the result
        // comes back on the main thread.
        Observable.fromCallable(() -> FFmpeg.execute(arguments) == 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // done runs after the loading view is hidden and on the main thread, so it may
                    // touch views.
                    videoEditorActivity.hideLoadingDialog();
                    done.accept(ok);
                });
    }
}
