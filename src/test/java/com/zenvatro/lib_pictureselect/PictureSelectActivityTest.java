/*
 * Robolectric tests that drive the media picker and check what it hands back. Each test puts three
 * empty files, two .mp4 and one .jpg, in DCIM/Camera. It configures the picker on a bare host
 * activity with a mode, count limits and a listener, and builds PictureSelectActivity from
 * started(). It then clicks grid items and confirm, and checks the listener's list, the toasts and
 * whether the picker is finishing.
 */
package com.zenvatro.lib_pictureselect;

import static com.ll.dailydrama.AppTestSupport.idleFor;
import static com.ll.dailydrama.AppTestSupport.latestToast;
import static com.ll.dailydrama.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvatro.lib_pictureselect.activity.PictureSelectActivity;
import com.zenvatro.lib_pictureselect.config.PhotoConfig;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/** The picker lists the camera folder by mode and keeps minCount and maxCount. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class PictureSelectActivityTest {
    /**
     * JUnit makes a new instance for each test, so this slot is null when a test starts. It is
     * filled with the list the listener receives on confirm.
     */
    @SuppressWarnings("unchecked")
    private final List<SelectMediaEntity>[] result = new List[1];

    private PictureSelectActivity open(PhotoConfig.Mode mode, int min, int max) throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.jpg"}) new File(camera, name).createNewFile();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSelectorBuilder.builder(host).mode(mode).minCount(min).maxCount(max).listener(list -> result[0] = list);
        idleFor(10);
        PictureSelectActivity select = Robolectric.buildActivity(PictureSelectActivity.class, started()).setup().get();
        idleFor(100);
        return select;
    }

    /**
     * Searches only inside the given container, so it gives null when that container holds no
     * recyclerView.
     */
    private static RecyclerView grid(PictureSelectActivity select, int container) {
        return select.findViewById(container).findViewById(R.id.recyclerView);
    }

    @Test
    public void videoModeListsVideosAndHandsOnTheSelection() throws Exception {
        PictureSelectActivity select = open(PhotoConfig.Mode.VIDEO, 1, 1);
        assertEquals(2, grid(select, R.id.videoContainer).getAdapter().getItemCount());
        // In VIDEO mode the photo container exists but holds no grid; a missing container would
        // throw inside grid() instead.
        assertNull(grid(select, R.id.photoContainer));
        grid(select, R.id.videoContainer).getChildAt(1).performClick();
        select.findViewById(R.id.btnConfirm).performClick();
        assertEquals(1, result[0].size());
        // Either video may be the second child, so the path check accepts both names.
        assertTrue(result[0].get(0).getPath().matches(".*/[ab]\\.mp4"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void selectionStaysWithinMinAndMaxAcrossBothTabs() throws Exception {
        PictureSelectActivity select = open(PhotoConfig.Mode.ALL, 2, 2);
        // Nothing is chosen yet, which is below the minimum of 2, so confirm only warns and the
        // picker stays open.
        select.findViewById(R.id.btnConfirm).performClick();
        assertEquals("请至少选择2个", latestToast());
        assertFalse(select.isFinishing());
        grid(select, R.id.photoContainer).getChildAt(0).performClick();
        grid(select, R.id.videoContainer).getChildAt(0).performClick();
        // The photo and the first video already fill the maximum of 2, so this third pick is
        // refused with a toast.
        grid(select, R.id.videoContainer).getChildAt(1).performClick();
        assertEquals("最多只能选择2个", latestToast());
        select.findViewById(R.id.btnConfirm).performClick();
        assertEquals(2, result[0].size());
        // c.jpg, the only photo, was picked first and is expected first in the confirmed list.
        assertTrue(result[0].get(0).getPath().endsWith("c.jpg"));
    }
}
