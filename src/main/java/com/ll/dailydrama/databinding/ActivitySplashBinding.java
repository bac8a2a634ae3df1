/*
 * Binds activity_splash, which exposes no child views, so callers reach the layout only through
 * the root.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for activity_splash.xml. */
public class ActivitySplashBinding extends LayoutBinding {

    public ActivitySplashBinding(Object component, View root) {
        super(component, root);
    }

    /**
     * The form BaseActivity finds by reflection. Without it that lookup fails and the activity
     * stops with IllegalStateException.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, null);
    }
}
