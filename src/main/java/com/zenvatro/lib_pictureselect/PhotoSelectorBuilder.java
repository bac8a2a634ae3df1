/*
 * Collects picker settings and then opens the picker. builder wraps the activity together with a
 * fresh PhotoConfig. mode, maxCount and minCount set fields and return this for chaining. listener
 * stores the callback, publishes the config and starts PictureSelectActivity. It must therefore
 * come last in the chain.
 */
package com.zenvatro.lib_pictureselect;

import android.app.Activity;
import android.content.Intent;

import com.zenvatro.lib_pictureselect.activity.PictureSelectActivity;
import com.zenvatro.lib_pictureselect.config.PhotoConfig;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.lib_pictureselect.interfaces.OnSelectResultListener;

import java.util.List;

/**
 * Sets up the picker; listener(l) opens it, and l gets the confirmed selection.
 */
public class PhotoSelectorBuilder {
    private final Activity activity;
    private final PhotoConfig config = new PhotoConfig();

    private PhotoSelectorBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        config.mode = mode;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        config.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        config.minCount = minCount;
        return this;
    }

    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        config.listener = listener;
        // Published before the activity starts so that its onCreate reads this config; opening the
        // picker again replaces it.
        PhotoConfig.current = config;
        // Posting to the UI thread lets listener be called from any thread.
        activity.runOnUiThread(() -> activity.startActivity(new Intent(activity, PictureSelectActivity.class)));
    }
}
