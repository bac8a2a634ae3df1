/*
 * Binds list_item_1 to one VideoEntity. The constructor looks up the item, image, title and
 * description views on the inflated root. setEntity stores the entity and schedules a rebind. The
 * rebind then writes the entity's title and description into the two text views.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.dailydrama.R;
import com.ll.dailydrama.entity.VideoEntity;

/** Hand-kept output of the data-binding compiler for list_item_1.xml. */
public class ListItem1Binding extends LayoutBinding {
    public final LinearLayout item;
    public final ImageView img;
    public final TextView title;
    public final TextView desc;
    private VideoEntity entity;

    public ListItem1Binding(Object component, View root) {
        super(component, root);
        item = root.findViewById(R.id.item);
        img = root.findViewById(R.id.img);
        title = root.findViewById(R.id.title);
        desc = root.findViewById(R.id.desc);
    }

    public static ListItem1Binding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static ListItem1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.list_item_1, parent, attachToParent, null);
    }

    /**
     * The text views change only when the scheduled rebind runs, not inside this call.
     */
    public void setEntity(VideoEntity entity) {
        this.entity = entity;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        // A null entity clears both texts, so a recycled row never keeps the previous row's words.
        title.setText(entity == null ? null : entity.getTitle());
        desc.setText(entity == null ? null : entity.getDesc());
    }
}
