/*
 * Drives SplashActivity through its consent dialog under Robolectric, resetting statics before
 * each test. Accepting must start MainActivity after a delay and be remembered. Declining must
 * close the app and ask again, and the two document links must open ShowDocActivity.
 */
package com.ll.dailydrama.ui;

import static com.ll.dailydrama.AppTestSupport.clickText;
import static com.ll.dailydrama.AppTestSupport.idleFor;
import static com.ll.dailydrama.AppTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ll.baselibrary.activity.ShowDocActivity;
import com.ll.dailydrama.AppTestSupport;
import com.ll.dailydrama.MainActivity;
import com.ll.dailydrama.R;
import com.ll.dailydrama.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshApp();
    }

    @Test
    public void acceptOpensMainAfterOneSecondAndIsRemembered() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        clickText(dialog.getWindow().getDecorView(), "同意");
        // 900 ms and then 200 ms of looper time bracket the one-second delay: nothing has started
        // at 900 ms, and MainActivity has by 1100 ms.
        idleFor(900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(200);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(3, nav.getMenu().size());
        // The fragment the navigation host shows first is read through its child manager's primary
        // navigation fragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof HomeFragment);

        // Clearing the recorded dialogs makes the null check below see only what the second splash
        // shows, which proves the acceptance was stored.
        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(1100);
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineClosesAndAsksAgainNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        // Idling past the delay shows that no MainActivity start is pending after declining.
        idleFor(1100);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The decline is not stored, so a fresh splash shows the dialog again.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void linksOpenTheDocumentsNamingAppAndCompany() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String link : new String[]{"《隐私政策》", "《用户协议》"}) {
            clickText(dialog.getWindow().getDecorView(), link);
            // Each link click starts ShowDocActivity directly. started pops that intent, so the
            // next loop round sees only its own.
            Intent doc = started();
            assertEquals(ShowDocActivity.class.getName(), doc.getComponent().getClassName());
            ShowDocActivity activity = Robolectric.buildActivity(ShowDocActivity.class, doc).setup().get();
            String text = AppTestSupport.screenText(activity.getWindow().getDecorView());
            // substring(1, 5) drops the opening bracket and keeps the four title characters, so
            // the first link checks for 隐私政策. The full screen text is the failure message.
            assertTrue(text, text.contains(link.substring(1, 5)) && text.contains("天天美剧配音") && text.contains("示例软件工作室"));
        }
    }
}
