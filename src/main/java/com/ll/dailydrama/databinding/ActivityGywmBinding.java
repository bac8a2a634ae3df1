/*
 * Binds activity_gywm, exposing only imageView2, which is found once by id in the root.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for activity_gywm.xml. */
public class ActivityGywmBinding extends LayoutBinding {
    public final ImageView imageView2;

    public ActivityGywmBinding(Object component, View root) {
        super(component, root);
        // The field is typed ImageView, so the view with this id must be one, or this assignment
        // throws ClassCastException.
        imageView2 = root.findViewById(R.id.imageView2);
    }

    public static ActivityGywmBinding inflate(LayoutInflater inflater) {
        // Matches inflate(LayoutInflater), the signature BaseActivity calls by reflection;
        // renaming it breaks that lookup.
        return inflate(inflater, null, false);
    }

    public static ActivityGywmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_gywm, parent, attachToParent, null);
    }
}
