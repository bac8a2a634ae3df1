/*
 * Binds fragment_home: the peiyin, jianji and tiqu buttons, the updata, morenew and morereal
 * texts, and the hotlist, newlist and reallist lists. All are found by id in the root when the
 * binding is built and kept as final fields.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for fragment_home.xml. */
public class FragmentHomeBinding extends LayoutBinding {
    public final Button peiyin;
    public final Button jianji;
    public final Button tiqu;
    public final TextView updata;
    public final RecyclerView hotlist;
    public final TextView morenew;
    public final RecyclerView newlist;
    public final TextView morereal;
    public final RecyclerView reallist;

    public FragmentHomeBinding(Object component, View root) {
        super(component, root);
        // Each field gets whatever view carries its id. An id absent from this layout leaves the
        // field null, which only shows when the field is first used.
        peiyin = root.findViewById(R.id.peiyin);
        jianji = root.findViewById(R.id.jianji);
        tiqu = root.findViewById(R.id.tiqu);
        updata = root.findViewById(R.id.updata);
        hotlist = root.findViewById(R.id.hotlist);
        morenew = root.findViewById(R.id.morenew);
        newlist = root.findViewById(R.id.newlist);
        morereal = root.findViewById(R.id.morereal);
        reallist = root.findViewById(R.id.reallist);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // BaseFragment calls this three-argument form by reflection, passing its container and
        // false.
        return inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, null);
    }
}
