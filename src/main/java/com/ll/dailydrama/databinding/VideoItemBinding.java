/*
 * Binds video_item to one VideoEntity. The constructor finds the mylist, image and title views.
 * setVideo stores the entity and schedules a rebind. The rebind writes the title and passes the
 * entity's url to HotAdapter.loadImage for the image.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.dailydrama.R;
import com.ll.dailydrama.adapter.HotAdapter;
import com.ll.dailydrama.entity.VideoEntity;

/** Hand-kept output of the data-binding compiler for video_item.xml. */
public class VideoItemBinding extends LayoutBinding {
    public final LinearLayout mylist;
    public final ImageView img;
    public final TextView title;
    private VideoEntity video;

    public VideoItemBinding(Object component, View root) {
        super(component, root);
        mylist = root.findViewById(R.id.mylist);
        img = root.findViewById(R.id.img);
        title = root.findViewById(R.id.title);
    }

    public static VideoItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.video_item, parent, attachToParent, null);
    }

    /**
     * The views change only when the scheduled rebind runs, not inside this call.
     */
    public void setVideo(VideoEntity video) {
        this.video = video;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        title.setText(video == null ? null : video.getTitle());
        // A null video passes null to loadImage, leaving the image's handling to that method.
        HotAdapter.loadImage(img, video == null ? null : video.getUrl());
    }
}
