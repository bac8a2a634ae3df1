/*
 * Shows each Sucai as a numbered label, colours the one at currentPosition red and the rest grey,
 * and reports taps to the listener given through setOnItemClick.
 */
package com.ll.dailydrama.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.fenghuajueli.libbasecoreui.listener.OnListClickListener;
import com.ll.dailydrama.R;
import com.ll.dailydrama.Repository.entity.Sucai;
import com.ll.dailydrama.databinding.VideoListBinding;

public class VideoListAdapter extends BaseQuickAdapter<Sucai, BaseDataBindingHolder<VideoListBinding>> {

    private OnListClickListener<Sucai> onItemClick;

    private int currentPosition = 0;

    public void setOnItemClick(OnListClickListener<Sucai> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Rebinds every row, which is how the previously highlighted label turns grey when another is
     * chosen.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public VideoListAdapter() {
        super(R.layout.video_list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<VideoListBinding> holder, Sucai item) {
        int adapterPosition = holder.getAdapterPosition();
        VideoListBinding binding = holder.getDataBinding();
        binding.executePendingBindings();
        // Labels are one-based: the item at adapter position 2 shows "3" and is red only while
        // currentPosition is 2.
        binding.mtitle.setText(String.valueOf(adapterPosition + 1));
        if (adapterPosition == currentPosition) {
            binding.mtitle.setTextColor(Color.parseColor("#F14117"));
        } else {
            binding.mtitle.setTextColor(Color.parseColor("#BABDC2"));
        }
        binding.mtitle.setOnClickListener(view -> {
            // The highlight moves before the listener runs, so the list already shows the new
            // choice when the callback reacts; the position is the one captured at bind time.
            setCurrentPosition(adapterPosition);
            onItemClick.itemClick(adapterPosition, item);
        });
    }
}
