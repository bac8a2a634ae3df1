/*
 * Tests the 我的 tab's entries. setUp resets statics and opens MainActivity on that tab, and
 * fileList taps an entry and opens the FileListActivity it starts. The tests check playback of
 * saved works, the audio viewing intent, cache clearing and the settings screens.
 */
package com.ll.dailydrama.ui.notifications;

import static com.ll.dailydrama.AppTestSupport.idleFor;
import static com.ll.dailydrama.AppTestSupport.latestToast;
import static com.ll.dailydrama.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ll.baselibrary.activity.ShowDocActivity;
import com.ll.dailydrama.AppTestSupport;
import com.ll.dailydrama.MainActivity;
import com.ll.dailydrama.R;
import com.ll.dailydrama.ui.Video.VideoActivity;
import com.ll.dailydrama.ui.gywm.GywmActivity;
import com.ll.dailydrama.ui.list.FileListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** My works and settings, from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    /**
     * Built afresh in setUp for each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // Looper time lets the tab's fragment attach so its entries can be found.
        idleFor(100);
    }

    /** Taps a 我的 entry and opens the file list it starts. */
    private FileListActivity fileList(int entry, int type) {
        main.findViewById(entry).performClick();
        Intent intent = started();
        assertEquals(FileListActivity.class.getName(), intent.getComponent().getClassName());
        // The type extra selects the folder listed: 3 for dubbed videos, 1 for audio and 2 for the
        // third entry in these tests.
        assertEquals(type, intent.getIntExtra("type", 0));
        FileListActivity list = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        idleFor(100);
        return list;
    }

    private static RecyclerView rows(FileListActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    @Test
    public void worksOpenAsVideoOrAudioAndAMissingFolderIsEmpty() throws Exception {
        // Empty files are enough for these checks, which look at listed names, URLs and intents,
        // not content.
        File dubbed = new File(main.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "视频配音/1.mp4");
        dubbed.getParentFile().mkdirs();
        dubbed.createNewFile();
        new File(main.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "2.mp3").createNewFile();

        FileListActivity works = fileList(R.id.gopy, 3);
        rows(works).getChildAt(0).findViewById(R.id.item).performClick();
        Intent play = started();
        assertEquals(VideoActivity.class.getName(), play.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        VideoView player = video.findViewById(R.id.player);
        assertEquals(dubbed.getAbsolutePath(), player.getUrl());
        assertTrue(player.isPlaying());
        // A saved work plays with the dub button hidden.
        assertEquals(View.GONE, video.findViewById(R.id.topy).getVisibility());

        FileListActivity audio = fileList(R.id.goyp, 1);
        rows(audio).getChildAt(0).findViewById(R.id.item).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/mp3", view.getType());
        // Audio leaves the app as a viewing intent with a FileProvider content URI for Music/2.mp3
        // and an audio/mp3 type.
        assertEquals("content://com.ll.dailydrama.fileProvider/files/Music/2.mp3", view.getData().toString());

        // The type 2 folder is never created in this test, so its list is empty.
        assertEquals(0, rows(fileList(R.id.gosp, 2)).getAdapter().getItemCount());
    }

    @Test
    public void settingsClearCacheShowPolicyMailAndAbout() throws Exception {
        File cached = new File(main.getCacheDir(), "x.tmp");
        File externalCached = new File(main.getExternalCacheDir(), "y.tmp");
        assertTrue(cached.createNewFile() && externalCached.createNewFile());
        main.findViewById(R.id.qchc).performClick();
        // Both the internal and the external cache files must be gone, followed by the
        // cache-cleared toast.
        assertTrue(!cached.exists() && !externalCached.exists());
        assertEquals("缓存已清除", latestToast());

        main.findViewById(R.id.yszc).performClick();
        assertEquals(ShowDocActivity.class.getName(), started().getComponent().getClassName());

        // Feedback is a SENDTO mail intent with an empty mailto address and the app's name as
        // subject.
        main.findViewById(R.id.yjfk).performClick();
        Intent mail = started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("天天美剧配音", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        main.findViewById(R.id.gywm).performClick();
        Intent about = started();
        assertEquals(GywmActivity.class.getName(), about.getComponent().getClassName());
        GywmActivity gywm = Robolectric.buildActivity(GywmActivity.class, about).setup().get();
        // The back image on the about screen finishes it.
        gywm.findViewById(R.id.imageView2).performClick();
        assertTrue(gywm.isFinishing());
    }
}
