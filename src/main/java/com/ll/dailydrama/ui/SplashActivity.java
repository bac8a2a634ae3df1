/*
 * Shows a one-time consent dialog on first launch, tracked by the MMKV boolean "once", and skips
 * it on later launches. Accepting clears the flag and moves on to MainActivity, declining closes
 * the splash, and the two document links open the privacy and agreement pages. Both routes into
 * the app wait one second before switching.
 */
package com.ll.dailydrama.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.ll.baselibrary.activity.ShowDocActivity;
import com.ll.baselibrary.base.BaseActivity;
import com.ll.baselibrary.util.PermissionsDialog;
import com.ll.dailydrama.MainActivity;
import com.ll.dailydrama.databinding.ActivitySplashBinding;
import com.tencent.mmkv.MMKV;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    protected void initView() {
        MMKV mmkv = MMKV.defaultMMKV();
        // The default of true means a fresh install with no stored key shows the dialog.
        boolean once = mmkv.decodeBool("once", true);
        if (once) {
            new PermissionsDialog(this, new PermissionsDialog.Callback() {
                @Override
                public void onYes() {
                    // The flag is cleared only on accept, so a user who declines sees the dialog
                    // again on the next launch.
                    mmkv.encode("once", false);
                    enterHomeActivity();
                }

                @Override
                public void onNo() {
                    finish();
                }

                @Override
                public void onYinsi() {
                    ShowDocActivity.toYs();
                }

                @Override
                public void onXieyi() {
                    ShowDocActivity.toxy();
                }
            }).show();
        } else {
            enterHomeActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the Activity's own key handling, including the
        // back key's, is skipped while the splash is shown.
        return false;
    }

    /**
     * Switches after a one-second post on a main-thread Handler, and finishes so the splash is not
     * left on the back stack.
     */
    private void enterHomeActivity() {
        /**
         * 停留1s
         */
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }, 1000);
    }
}
