/*
 * Gathers static helpers the tests call directly. freshApp runs before any activity is built, and
 * startServer points the app's base URL at the local server. The rest idle the looper, poll a
 * condition and search view trees depth first by text.
 */
package com.ll.dailydrama;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenghuajueli.libbasecoreui.utils.QuickClickUtils;
import com.ll.dailydrama.Repository.retrofit.VideoConstants;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mediaserver.MediaServer;

/** What the tests and the launcher share: fresh statics, the stand-in server, waiting and finding views. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Statics outlive a Robolectric test: ARouter's Application is init anew with this test's, and
     * the last click times (the app's and PictureSelector's) are cleared, as each test's clock
     * starts again, and ButterKnife's click gate is opened, in case a test ended before its looper
     * re-opened it.
     */
    public static void freshApp() throws ReflectiveOperationException {
        Field lastClick = QuickClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The fields are static, so the target object passed is null.
        lastClick.setLong(null, 0);
        Field clickGate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clickGate.setAccessible(true);
        clickGate.setBoolean(null, true);
        Field pickerClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        pickerClick.setAccessible(true);
        pickerClick.setLong(null, 0);
        ARouter.openDebug();
        // Destroying first drops the router state left by an earlier test's Application before
        // init binds the current one.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    public static void startServer() throws Exception {
        // The value start returns becomes VideoConstants.VideoUrl, which the app's requests are
        // built from.
        VideoConstants.VideoUrl = MediaServer.start(MediaServer.DEFAULT_PORT);
    }

    public static void idleFor(long millis) {
        // Advances the paused main looper's clock by the given time and runs every task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while io threads work. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        // Runs at most 400 rounds. Each round runs 50 ms of looper time, checks the condition,
        // then sleeps 50 ms of real time so background threads can deliver. It gives up after
        // about 20 s of each.
        for (int i = 0; i < 400; i++) {
            idleFor(50);
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    /** The next activity the app started, by any context. */
    public static Intent started() {
        // Pops the intent off the shadow's queue, so a second call returns the one after it, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast, also when utilcode's ToastUtils shows it in a view of its own. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        // ShadowToast yields no text for a toast built on a custom view. In that case the view's
        // shown text is read and trimmed of its trailing newline.
        return text != null ? text : toast.getView() == null ? null : screenText(toast.getView()).trim();
    }

    public static TextView findText(View root, String text) {
        // Matches the whole text exactly and searches depth first, so the first match in child
        // order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void clickText(View root, String text) {
        TextView view = findText(root, text);
        // fail throws, so performClick is never reached with null.
        if (view == null) fail("no view shows " + text);
        view.performClick();
    }

    /** A media file's duration in seconds as ffprobe reads it, -1 when it can't. */
    public static double probeDuration(File file) throws Exception {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", file.getPath()).start();
        // The output is read to its end before waitFor, so the process can't stall on a full pipe.
        String out = new String(probe.getInputStream().readAllBytes()).trim();
        // A non-zero exit or empty output gives -1, so a duration check such as > 2.5 fails rather
        // than throws.
        return probe.waitFor() == 0 && !out.isEmpty() ? Double.parseDouble(out) : -1;
    }

    /** The texts of the shown views, one line each. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (root.getVisibility() != View.VISIBLE) return "";
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) out.append(((TextView) root).getText()).append('\n');
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(screenText(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }
}
