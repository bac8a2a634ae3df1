/*
 * Binds fragment_dashboard, exposing its recyclerView, which is found once by id in the root.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for fragment_dashboard.xml. */
public class FragmentDashboardBinding extends LayoutBinding {
    public final RecyclerView recyclerView;

    public FragmentDashboardBinding(Object component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout params on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through; BaseFragment passes false so that the
        // fragment manager attaches the root.
        return inflateInternal(inflater, R.layout.fragment_dashboard, parent, attachToParent, null);
    }
}
