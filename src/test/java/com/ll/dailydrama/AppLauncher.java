/*
 * Walks the launch path as a Robolectric test that prints screens instead of asserting. It leans
 * on AppTestSupport for reset statics, the local media server, looper time and finding views by
 * text.
 */
package com.ll.dailydrama;

import static com.ll.dailydrama.AppTestSupport.clickText;
import static com.ll.dailydrama.AppTestSupport.screenText;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a user would, under Robolectric with the stand-in media server: the manifest's
 * LAUNCHER activity, the consent accepted, then prints what the home screen shows.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry, so the test follows whatever activity is
        // declared there rather than naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName());
        // The consent dialog is shown during setup, so the latest dialog right after setup is that
        // one.
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.print(screenText(consent.getWindow().getDecorView()));
        System.out.println("-> 同意");
        clickText(consent.getWindow().getDecorView(), "同意");
        // One second of looper time covers the splash delay. SplashActivityTest shows the next
        // activity is not started at 900 ms but is by 1100 ms.
        AppTestSupport.idleFor(1000);
        Intent next = AppTestSupport.started();
        Activity main = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        RecyclerView[] lists = {main.findViewById(R.id.hotlist), main.findViewById(R.id.newlist), main.findViewById(R.id.reallist)};
        AppTestSupport.waitUntil("the home lists", () -> {
            // Each of the three lists needs at least four items, and waitUntil fails the test if
            // that never happens.
            for (RecyclerView list : lists) if (list.getAdapter().getItemCount() < 4) return false;
            return true;
        });
        // Extra looper time lets the rows bind before their text is read.
        AppTestSupport.idleFor(500);
        System.out.println("== " + main.getClass().getSimpleName());
        System.out.print(screenText(main.getWindow().getDecorView()));
    }
}
