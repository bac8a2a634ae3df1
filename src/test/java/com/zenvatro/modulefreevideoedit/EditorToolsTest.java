/*
 * Robolectric tests of the video editor's trim and subtitle tools and of the toasts it gives on
 * bad input. setUp prepares the app and the local media server through AppTestSupport. It points
 * clip at clip1.mp4 in the folder where MediaServer.makeClips writes its three-second 320x240
 * clips. Each test puts the clip, or nothing, in SelectMediaDataUtils and reaches
 * VideoEditorActivity through RouteUtils or through the home screen and picker. It builds the
 * editor from started() and feeds it the values its player would report. Saved results are then
 * found by exported() and timed by probeDuration.
 */
package com.zenvatro.modulefreevideoedit;

import static com.ll.dailydrama.AppTestSupport.idleFor;
import static com.ll.dailydrama.AppTestSupport.latestToast;
import static com.ll.dailydrama.AppTestSupport.probeDuration;
import static com.ll.dailydrama.AppTestSupport.started;
import static com.ll.dailydrama.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.fenghuajueli.libbasecoreui.utils.MmkvUtils;
import com.fenghuajueli.libbasecoreui.utils.RouteUtils;
import com.fenghuajueli.libbasecoreui.utils.SelectMediaDataUtils;
import com.ll.dailydrama.AppTestSupport;
import com.ll.dailydrama.MainActivity;
import com.tencent.mmkv.MMKV;
import com.zenvatro.lib_pictureselect.activity.PictureSelectActivity;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.module_route.VideoEditRoute;
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity;
import com.zenvatro.modulefreevideoedit.subtitle.TextStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Trimming and subtitles in the video editor, and the editor's own rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class EditorToolsTest {
    /**
     * The trim test copies this file into DCIM/Camera; the other tests give its path to the editor
     * directly.
     */
    private File clip;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.startServer();
        MmkvUtils.mmkv = MMKV.defaultMMKV();
        MmkvUtils.mmkv.encode("toast", false);
        clip = new File(System.getProperty("java.io.tmpdir"), "mediaserver-clips/clip1.mp4");
    }

    /** The editor on the tool, as RouteUtils opens it; the player's prepared values set as onPrepared would. */
    private VideoEditorActivity editor(VideoEditRoute.Action action) {
        // A fresh one-item list holding the clip, set before the editor is built.
        SelectMediaDataUtils.getInstance().setClipMediaList(new ArrayList<>(Collections.singletonList(new SelectMediaEntity(clip.getPath()))));
        RouteUtils.routeDefaultVideoActivity(action, "工具");
        return prepared(Robolectric.buildActivity(VideoEditorActivity.class, started()).setup().get());
    }

    /**
     * These match what MediaServer.makeClips produces: 3 seconds, 320x240.
     */
    private static VideoEditorActivity prepared(VideoEditorActivity editor) {
        editor.setVideoDuration(3000);
        editor.setVideoWidth(320);
        editor.setVideoHeight(240);
        idleFor(100);
        return editor;
    }

    /**
     * The editor's saved results: the 视频剪辑 folder under its external Movies directory.
     */
    private static File[] exported(VideoEditorActivity editor) {
        return new File(editor.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "视频剪辑").listFiles();
    }

    @Test
    public void trimFromHomeCutsPreviewsAndExports() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        // The picker reads DCIM/Camera here. Files.copy without a replace option throws if
        // clip.mp4 is already there.
        Files.copy(clip.toPath(), new File(camera, "clip.mp4").toPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking jianji leads through the picker to the editor, which is titled 视频剪辑 as checked
        // below.
        main.findViewById(com.ll.dailydrama.R.id.jianji).performClick();
        idleFor(10);
        PictureSelectActivity select = Robolectric.buildActivity(PictureSelectActivity.class, started()).setup().get();
        idleFor(100);
        ((RecyclerView) select.findViewById(R.id.videoContainer).findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        select.findViewById(R.id.btnConfirm).performClick();
        VideoEditorActivity editor = prepared(Robolectric.buildActivity(VideoEditorActivity.class, started()).setup().get());
        assertEquals("视频剪辑", ((android.widget.TextView) editor.findViewById(R.id.tvActionName)).getText().toString());

        ((SeekBar) editor.findViewById(R.id.sbStart)).setProgress(200);
        ((SeekBar) editor.findViewById(R.id.sbEnd)).setProgress(700);
        // The test expects the 500-step gap between start 200 and end 700 to keep 1.5 s of the 3 s
        // clip.
        editor.findViewById(R.id.btnCrop).performClick();
        // The cut is done once the editor reports a non-empty output path; saving earlier meets
        // the unprocessed-video toast shown in the next test.
        waitUntil("the cut", () -> !editor.getOutVideoPath().isEmpty());
        editor.findViewById(R.id.btnSaveVideo).performClick();
        File[] files = exported(editor);
        assertEquals(1, files.length);
        assertEquals(1.5, probeDuration(files[0]), 0.2);
        // Saving a finished cut closes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void trimRefusesAnEndNotAfterTheStartAndExportBeforeWork() {
        VideoEditorActivity editor = editor(VideoEditRoute.Action.TOOL_VIDEO_CROP);
        ((SeekBar) editor.findViewById(R.id.sbStart)).setProgress(600);
        ((SeekBar) editor.findViewById(R.id.sbEnd)).setProgress(300);
        // An end at 300 that comes before a start at 600 is refused with a toast.
        editor.findViewById(R.id.btnCrop).performClick();
        assertEquals("结束时间必须在开始时间之后", latestToast());
        // Nothing has been cut yet, so saving is refused and the editor stays open.
        editor.findViewById(R.id.btnSaveVideo).performClick();
        assertEquals("你还未对视频进行处理！", latestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void subtitleIsShownColouredAndBurntIntoTheExport() throws Exception {
        VideoEditorActivity editor = editor(VideoEditRoute.Action.TOOL_VIDEO_SUBTITLE);
        TextStickerView sticker = editor.findViewById(R.id.textStickerView);
        // An empty subtitle field only warns, and the sticker stays hidden.
        editor.findViewById(R.id.btnAdd).performClick();
        assertEquals("请输入字幕内容", latestToast());
        assertEquals(View.GONE, sticker.getVisibility());

        ((EditText) editor.findViewById(R.id.etSubtitle)).setText("Hello");
        editor.findViewById(R.id.btnColor).performClick();
        idleFor(100);
        // The colour arrives by calling onColorSelected directly rather than through anything the
        // click shows.
        editor.onColorSelected(0, Color.RED);
        editor.findViewById(R.id.btnAdd).performClick();
        assertEquals(View.VISIBLE, sticker.getVisibility());
        assertEquals("Hello", sticker.text);
        assertEquals(Color.RED, sticker.color);
        idleFor(100);
        // With a subtitle set, saving needs no earlier cut, unlike the trim tool, and the export
        // keeps the whole 3 s.
        editor.findViewById(R.id.btnSaveVideo).performClick();
        waitUntil("the export", editor::isFinishing);
        File[] files = exported(editor);
        assertEquals(1, files.length);
        assertEquals(3.0, probeDuration(files[0]), 0.2);
    }

    @Test
    public void editorWithoutAClipCloses() {
        // With no clip, the editor closes as it is built and warns that no video was chosen, so
        // prepared() is not called.
        SelectMediaDataUtils.getInstance().setClipMediaList(new ArrayList<>());
        RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_CROP, "视频剪辑");
        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, started()).setup().get();
        assertTrue(editor.isFinishing());
        assertEquals("未选择视频！", latestToast());
    }
}
