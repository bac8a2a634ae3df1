/*
 * Runs the dubbing flow end to end. The library tab opens a show in VideoActivity, and its dub
 * button downloads the clip and opens the picker. The picked clip goes to VideoEditorActivity for
 * recording and mixing, and the result is saved under Movies. Setup resets statics, starts the
 * media server, sets the app's MMKV and grants audio and camera permissions so no prompt blocks
 * the flow.
 */
package com.ll.dailydrama.ui.dashboard;

import static com.ll.dailydrama.AppTestSupport.idleFor;
import static com.ll.dailydrama.AppTestSupport.latestToast;
import static com.ll.dailydrama.AppTestSupport.started;
import static com.ll.dailydrama.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils;
import com.ll.dailydrama.AppTestSupport;
import com.ll.dailydrama.MainActivity;
import com.ll.dailydrama.R;
import com.ll.dailydrama.app.MyApplication;
import com.ll.dailydrama.ui.Video.VideoActivity;
import com.tencent.mmkv.MMKV;
import com.zenvatro.lib_pictureselect.activity.PictureSelectActivity;
import com.zenvatro.modulefreevideoedit.activity.VideoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The material library and dubbing a clip, through the picker and the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class MaterialDubbingTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.startServer();
        // The app reads MmkvUtils.mmkv, and the dubbing test checks a flag in it after the
        // instructions dialog.
        MmkvUtils.mmkv = MMKV.defaultMMKV();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /**
     * Shared entry point. It checks that the library shows seven items and opens the first. It
     * then checks the intent asks for type 2 with its show name and waits for the three clips
     * fetched from the server.
     */
    private static VideoActivity openShowFromTheLibrary() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.peiyin).performClick();
        // Looper time lets the tab switch complete and the list lay out its rows before getChildAt
        // is used.
        idleFor(100);
        RecyclerView shows = main.findViewById(R.id.recyclerView);
        assertEquals(7, shows.getAdapter().getItemCount());
        shows.getChildAt(0).findViewById(R.id.item).performClick();
        Intent intent = started();
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("生活大爆炸", intent.getStringExtra("kind"));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        RecyclerView clips = video.findViewById(R.id.recyclerView);
        waitUntil("the show's clips", () -> clips.getAdapter().getItemCount() == 3);
        return video;
    }

    @Test
    public void libraryShowPlaysItsClipsByNumber() throws Exception {
        VideoActivity video = openShowFromTheLibrary();
        VideoView player = video.findViewById(R.id.player);
        RecyclerView clips = video.findViewById(R.id.recyclerView);
        assertTrue(player.isPlaying());
        String first = player.getUrl();
        // Rows must be laid out before the second clip's title can be tapped.
        idleFor(100);
        clips.getChildAt(1).findViewById(R.id.mtitle).performClick();
        assertNotEquals(first, player.getUrl());
        assertTrue(player.isPlaying());
    }

    @Test
    public void dubbingDownloadsPicksRecordsMixesAndExports() throws Exception {
        VideoActivity video = openShowFromTheLibrary();
        File movies = video.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        video.findViewById(R.id.topy).performClick();
        // A one-slot array lets the polling lambda keep the intent it popped.
        Intent[] picker = new Intent[1];
        waitUntil("the picker after the download", () -> (picker[0] = started()) != null);
        assertEquals(PictureSelectActivity.class.getName(), picker[0].getComponent().getClassName());
        VideoView player = video.findViewById(R.id.player);
        // One database row keyed by the playing URL, plus one file in DCIM/Camera, show the clip
        // was downloaded once.
        assertEquals(1, MyApplication.getDB().moviesDao().getList(player.getUrl()).size());
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").list().length);

        PictureSelectActivity select = Robolectric.buildActivity(PictureSelectActivity.class, picker[0]).setup().get();
        idleFor(100);
        RecyclerView videos = select.findViewById(R.id.videoContainer).findViewById(R.id.recyclerView);
        videos.getChildAt(0).performClick();
        // Confirming with one video picked closes the picker and hands the clip to the editor in
        // dubbing mode.
        select.findViewById(R.id.btnConfirm).performClick();
        assertTrue(select.isFinishing());
        Intent editorIntent = started();
        assertEquals("TOOL_VIDEO_DUBBING", editorIntent.getStringExtra("actionName"));

        VideoEditorActivity editor = Robolectric.buildActivity(VideoEditorActivity.class, editorIntent).setup().get();
        AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(instructions.isShowing());
        instructions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        // decodeBool defaults to true here, so reading false proves the dialog's positive button
        // stored the flag.
        assertEquals(false, MmkvUtils.mmkv.decodeBool("toast", true));
        android.widget.TextView record = editor.findViewById(R.id.btnRecord);
        record.performClick();
        // Two seconds of looper time between the taps make the recording, and the mixed result
        // must run past 2.5 s.
        idleFor(2000);
        record.performClick();
        waitUntil("the mixed video", () -> !editor.getOutVideoPath().isEmpty());
        assertTrue(AppTestSupport.probeDuration(new File(editor.getOutVideoPath())) > 2.5);
        editor.findViewById(R.id.btnSaveVideo).performClick();
        // After saving, the 视频配音 folder must hold exactly one file longer than 2.5 s, and the
        // editor must be closing.
        File[] dubbed = new File(movies, "视频配音").listFiles();
        assertEquals(1, dubbed.length);
        assertTrue(AppTestSupport.probeDuration(dubbed[0]) > 2.5);
        assertTrue(editor.isFinishing());

        // A clip already downloaded opens the picker without downloading again.
        video.findViewById(R.id.topy).performClick();
        waitUntil("the picker again", () -> (picker[0] = started()) != null);
        assertEquals(PictureSelectActivity.class.getName(), picker[0].getComponent().getClassName());
        // isFile leaves out the 视频配音 folder, so a single file means the clip was not fetched
        // again.
        assertEquals(1, movies.listFiles(File::isFile).length);
    }
}
