/*
 * Exercises the home lists, the more list, online playback and network failures against the local
 * media server. Statics are reset and the server started before each test. One test swaps RxJava's
 * io scheduler and schedule hook to hold thumbnail fetches until home is destroyed, then resets
 * the plugins.
 */
package com.ll.dailydrama.ui.home;

import static com.ll.dailydrama.AppTestSupport.idleFor;
import static com.ll.dailydrama.AppTestSupport.latestToast;
import static com.ll.dailydrama.AppTestSupport.started;
import static com.ll.dailydrama.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.dailydrama.AppTestSupport;
import com.ll.dailydrama.MainActivity;
import com.ll.dailydrama.R;
import com.ll.dailydrama.Repository.retrofit.VideoConstants;
import com.ll.dailydrama.Repository.retrofit.VideoNetwork;
import com.ll.dailydrama.ui.Video.VideoActivity;
import com.ll.dailydrama.ui.videolist.ListActivity;
import com.ll.dailydrama.utils.VideoC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The home lists, the more list and watching online, against the stand-in media server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class OnlineVideosTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.startServer();
    }

    /**
     * The cast gives access to getData, which is used to compare list items by identity.
     */
    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Builds MainActivity and polls until the hot, new and real lists each hold exactly four
     * items.
     */
    private static MainActivity homeWithLists() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hot = main.findViewById(R.id.hotlist);
        RecyclerView fresh = main.findViewById(R.id.newlist);
        RecyclerView real = main.findViewById(R.id.reallist);
        waitUntil("home lists", () -> adapter(hot).getItemCount() == 4 && adapter(fresh).getItemCount() == 4 && adapter(real).getItemCount() == 4);
        return main;
    }

    @Test
    public void homeShowsThreeListsAndRefreshesHot() throws Exception {
        MainActivity main = homeWithLists();
        RecyclerView hot = main.findViewById(R.id.hotlist);
        Object first = adapter(hot).getData().get(0);
        main.findViewById(R.id.updata).performClick();
        // Compares by identity, not equality, so a refetch that delivers new objects passes even
        // if their content repeats.
        waitUntil("a newly fetched hot list", () -> adapter(hot).getData().get(0) != first);
        assertEquals(4, adapter(hot).getItemCount());
    }

    @Test
    public void aThumbnailArrivingAfterHomeClosedIsDropped() throws Exception {
        TestScheduler io = new TestScheduler();
        // io work now queues until triggerActions, so the test decides when it runs.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // RxAndroid hands an error thrown on the main thread to this handler; on a device that
        // error crashes the app.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // clip1 gives a frame, clip2 none, and clip3's retriever throws.
            ShadowMediaMetadataRetriever.addFrame("http://localhost:8787/clips/clip1.mp4", 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            // addException keys on a DataSource, so the URL is wrapped together with empty
            // headers.
            ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("http://localhost:8787/clips/clip3.mp4", new HashMap<>()), new RuntimeException("setDataSource failed"));
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            RecyclerView hot = home.get().findViewById(R.id.hotlist);
            RecyclerView fresh = home.get().findViewById(R.id.newlist);
            // Runs the io work that queued while setup ran.
            io.triggerActions();
            // From here a thumbnail fetch that a row schedules on the main thread is started by
            // the io scheduler while home is shown, but returns only after home is closed, as
            // when 配音 is tapped mid-fetch. The lists arrive through OkHttp's threads.
            List<Runnable> fetching = new ArrayList<>();
            // A task scheduled from the main thread is swapped for one that only records it, so
            // the fetch starts on io but its real work waits. Tasks from other threads pass
            // through unchanged.
            RxJavaPlugins.setScheduleHandler(fetch -> Looper.myLooper() == Looper.getMainLooper() ? () -> fetching.add(fetch) : fetch);
            waitUntil("hot and new rows", () -> hot.getChildCount() == 4 && fresh.getChildCount() == 4);
            // In this second round, io runs the wrappers, which collect the fetches the rows
            // scheduled.
            io.triggerActions();
            // The hook is removed before teardown so that later scheduling behaves normally.
            RxJavaPlugins.setScheduleHandler(null);
            home.pause().stop().destroy();
            // Delivering the frame would start a Glide load for the destroyed activity; the
            // failed fetches would reach RxJavaPlugins.onError.
            fetching.forEach(Runnable::run);
            idleFor(100);
            // No error may reach the handler installed above.
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the io scheduler and handlers so that later tests in the same JVM are
            // unaffected.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void moreOpensTheWholeListOfThePid() throws Exception {
        MainActivity main = homeWithLists();
        main.findViewById(R.id.morereal).performClick();
        Intent intent = started();
        assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
        // The more button passes its list's pid, and the list screen must then show all five
        // videos for it.
        assertEquals(VideoC.realVideo, intent.getStringExtra("pid"));
        ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        waitUntil("the pid's videos", () -> adapter(recyclerView).getItemCount() == 5);
        assertEquals("精选视频", ((android.widget.TextView) list.findViewById(R.id.title)).getText().toString());
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void tappingAVideoPlaysItsUrlWithSixHotBelow() throws Exception {
        MainActivity main = homeWithLists();
        RecyclerView hot = main.findViewById(R.id.hotlist);
        // Rows must be laid out before the first one can be tapped.
        idleFor(100);
        hot.getChildAt(0).findViewById(R.id.mylist).performClick();
        Intent intent = started();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        // Type 1 marks an online video, against type 2 for a library show.
        assertEquals(1, intent.getIntExtra("type", 0));
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        com.dueeeke.videoplayer.player.VideoView player = video.findViewById(R.id.player);
        RecyclerView six = video.findViewById(R.id.hot);
        waitUntil("the clip and the hot list", () -> player.isPlaying() && adapter(six).getItemCount() == 6);
        // The URL must be one of the server's clips with a single-digit number.
        assertTrue(player.getUrl().matches("http://localhost:8787/clips/clip\\d\\.mp4"));
    }

    @Test
    public void unknownVidAndServerErrorsToast() throws Exception {
        VideoNetwork network = VideoNetwork.getInstance();
        // Each call goes straight to VideoNetwork with no screen open. The failures show only as
        // toasts, with one text per kind.
        network.getVideo("no-such-vid");
        waitUntil("the vid toast", () -> "视频数据获取失败".equals(latestToast()));
        network.getDataList2("no-such-pid");
        waitUntil("the code toast", () -> "数据获取失败".equals(latestToast()));
        // Points the base URL elsewhere so this request fails as a network error. The next test's
        // setUp reassigns it through startServer.
        VideoConstants.VideoUrl = "http://localhost:9/";
        network.getAllDataList(VideoC.newVideo);
        waitUntil("the network toast", () -> "数据获取失败,请先检查网络连接".equals(latestToast()));
    }
}
