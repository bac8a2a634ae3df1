/*
 * Binds sucai_item to one DashboardViewModel.Fm. The constructor finds the item, image and title
 * views. setFm stores the value and schedules a rebind. The rebind writes the title and hands the
 * icon to SucaiAdapter.loadToImage.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.dailydrama.R;
import com.ll.dailydrama.adapter.SucaiAdapter;
import com.ll.dailydrama.ui.dashboard.DashboardViewModel;

/** Hand-kept output of the data-binding compiler for sucai_item.xml. */
public class SucaiItemBinding extends LayoutBinding {
    public final LinearLayout item;
    public final ImageView img;
    public final TextView title;
    private DashboardViewModel.Fm fm;

    public SucaiItemBinding(Object component, View root) {
        super(component, root);
        item = root.findViewById(R.id.item);
        img = root.findViewById(R.id.img);
        title = root.findViewById(R.id.title);
    }

    public static SucaiItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static SucaiItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.sucai_item, parent, attachToParent, null);
    }

    /**
     * The views change only when the scheduled rebind runs, not inside this call.
     */
    public void setFm(DashboardViewModel.Fm fm) {
        this.fm = fm;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        title.setText(fm == null ? null : fm.title);
        // With no fm set, loadToImage gets null, so what the image shows then is decided by that
        // method.
        SucaiAdapter.loadToImage(img, fm == null ? null : fm.icon);
    }
}
