/*
 * Checks the home extract button under Robolectric. A picked video's path is handed back to
 * MainActivity, which writes an mp3 into the Music folder and shows a toast. pickAndExtract drives
 * that flow, and each test varies the path.
 */
package com.ll.dailydrama.ui.home;

import static com.ll.dailydrama.AppTestSupport.latestToast;
import static com.ll.dailydrama.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.ll.dailydrama.AppTestSupport;
import com.ll.dailydrama.MainActivity;
import com.ll.dailydrama.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** Home 提取 turns the picked video's sound into an mp3 in the app's Music folder. */
@RunWith(RobolectricTestRunner.class)
public class ExtractSoundTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.startServer();
    }

    /**
     * Returns whatever sits in the Music folder once the expected toast appears. waitUntil fails
     * the test if it never does.
     */
    private static File[] pickAndExtract(String path, String toast) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tiqu).performClick();
        ShadowActivity shadow = shadowOf(main);
        // The picker is opened for a result, so its intent comes from the for-result queue.
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // Both path fields of the LocalMedia get the same value.
        media.setAndroidQToPath(path);
        // Feeds onActivityResult a result holding just this one item, packed as the picker packs
        // it.
        shadow.receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil(toast, () -> toast.equals(latestToast()));
        return main.getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles();
    }

    @Test
    public void pickedVideosSoundBecomesAnMp3() throws Exception {
        File[] music = pickAndExtract(new File(System.getProperty("java.io.tmpdir"), "mediaserver-clips/clip2.mp4").getPath(), "已提取 在我的音频里查看");
        assertEquals(1, music.length);
        assertTrue(music[0].getName().endsWith(".mp3"));
        // The mp3 must last 3 s, give or take 0.2 s.
        assertEquals(3.0, AppTestSupport.probeDuration(music[0]), 0.2);
    }

    @Test
    public void aVideoThatCannotBeReadToastsFailure() throws Exception {
        // A path with no file behind it must end in the failure toast. The wait inside the helper
        // is the assertion.
        pickAndExtract("/no/such/video.mp4", "生成失败");
    }
}
