/*
 * Binds activity_file_list. The constructor looks up title and recyclerView once by id in the
 * root, and the static inflate overloads create the view and the binding together.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for activity_file_list.xml. */
public class ActivityFileListBinding extends LayoutBinding {
    public final TextView title;
    public final RecyclerView recyclerView;

    public ActivityFileListBinding(Object component, View root) {
        super(component, root);
        // findViewById gives null for an id that is not in this layout, so a final field can hold
        // null.
        title = root.findViewById(R.id.title);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityFileListBinding inflate(LayoutInflater inflater) {
        // This one-argument form, with no parent and no attach, is the signature BaseActivity
        // looks up by reflection.
        return inflate(inflater, null, false);
    }

    public static ActivityFileListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_file_list, parent, attachToParent, null);
    }
}
