/*
 * Binds fragment_notifications: seven TextView fields, gopy through gywm, each found once by id in
 * the root. It has no bound variables, so clicks are set up by the code that holds the binding.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for fragment_notifications.xml. */
public class FragmentNotificationsBinding extends LayoutBinding {
    public final TextView gopy;
    public final TextView gosp;
    public final TextView goyp;
    public final TextView qchc;
    public final TextView yszc;
    public final TextView yjfk;
    public final TextView gywm;

    public FragmentNotificationsBinding(Object component, View root) {
        super(component, root);
        // Every field is typed TextView, so each of these ids must name a TextView or a subclass
        // of it, or the assignment throws ClassCastException.
        gopy = root.findViewById(R.id.gopy);
        gosp = root.findViewById(R.id.gosp);
        goyp = root.findViewById(R.id.goyp);
        qchc = root.findViewById(R.id.qchc);
        yszc = root.findViewById(R.id.yszc);
        yjfk = root.findViewById(R.id.yjfk);
        gywm = root.findViewById(R.id.gywm);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // BaseFragment's reflection calls this form with its container and attachToParent false.
        return inflateInternal(inflater, R.layout.fragment_notifications, parent, attachToParent, null);
    }
}
