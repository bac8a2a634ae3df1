/*
 * Binds activity_list, keeping back, title and recyclerView as final fields for the binding's
 * life.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for activity_list.xml. */
public class ActivityListBinding extends LayoutBinding {
    public final TextView back;
    public final TextView title;
    public final RecyclerView recyclerView;

    public ActivityListBinding(Object component, View root) {
        super(component, root);
        // Each view is looked up once here, so later code reads the fields instead of searching
        // the tree again.
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityListBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and no attach; the caller sets the returned root as content
        // itself.
        return inflate(inflater, null, false);
    }

    public static ActivityListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_list, parent, attachToParent, null);
    }
}
