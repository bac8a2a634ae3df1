/*
 * Binds activity_video. The constructor finds the back and title texts, the player, the videolist
 * container, recyclerView, the topy button and the hot list by id in the root, and keeps them all
 * as final fields.
 */
package com.ll.dailydrama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videoplayer.player.VideoView;
import com.ll.dailydrama.R;

/** Hand-kept output of the data-binding compiler for activity_video.xml. */
public class ActivityVideoBinding extends LayoutBinding {
    public final TextView back;
    public final TextView title;
    public final VideoView player;
    public final LinearLayout videolist;
    public final RecyclerView recyclerView;
    public final Button topy;
    public final RecyclerView hot;

    public ActivityVideoBinding(Object component, View root) {
        super(component, root);
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        // Typed as the library's VideoView, so the view with this id must be one, or this
        // assignment throws ClassCastException.
        player = root.findViewById(R.id.player);
        videolist = root.findViewById(R.id.videolist);
        recyclerView = root.findViewById(R.id.recyclerView);
        topy = root.findViewById(R.id.topy);
        hot = root.findViewById(R.id.hot);
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        // The one-argument form that BaseActivity's reflection calls; it inflates without a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.activity_video, parent, attachToParent, null);
    }
}
