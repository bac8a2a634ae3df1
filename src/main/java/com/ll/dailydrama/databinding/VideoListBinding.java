/*
 * Binds video_list, exposing only its mtitle text view. It has no variables and does not override
 * bindVariables, so a rebind changes nothing on screen.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for video_list.xml. */
public class VideoListBinding extends LayoutBinding {
    public final TextView mtitle;

    public VideoListBinding(Object component, View root) {
        super(component, root);
        mtitle = root.findViewById(R.id.mtitle);
    }

    public static VideoListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached; callers supply a parent through
        // the other overload.
        return inflate(inflater, null, false);
    }

    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.video_list, parent, attachToParent, null);
    }
}
