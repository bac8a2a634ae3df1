/*
 * Grid adapter over a list of SelectMediaEntity, with cells built in code: a 240-pixel-high frame
 * holding a centre-cropped image and a label in the top end corner. Binding loads the file with
 * Glide and marks selected items with 已选 on a coloured background. A tap toggles the item's flag,
 * redraws the cell and then calls the optional listener. A new selection is refused with a toast
 * once the selected total across both shared lists in MediaSelectDataUtils reaches
 * PhotoConfig.current.maxCount.
 */
package com.zenvatro.lib_pictureselect.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zenvatro.lib_pictureselect.config.PhotoConfig;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.lib_pictureselect.utils.MediaSelectDataUtils;

import java.util.List;

/**
 * A grid cell per photo or video; a tap selects or deselects it, within the picker's maxCount
 * across both tabs, then tells the listener.
 */
public class PictureSelectItemAdapter extends RecyclerView.Adapter<PictureSelectItemAdapter.ViewHolder> {
    private final Context context;
    private final List<SelectMediaEntity> list;
    private View.OnClickListener onItemClickListener;

    public PictureSelectItemAdapter(Context context, List<SelectMediaEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        // 240 is in pixels, not dp, so the cells look shorter on denser screens; the width fills
        // the grid column.
        cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.DKGRAY);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView check = new TextView(context);
        check.setTextColor(Color.WHITE);
        check.setPadding(12, 6, 12, 6);
        // Gravity.END with no vertical gravity places the label at the top end corner.
        cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        return new ViewHolder(cell, image, check);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectMediaEntity entity = list.get(position);
        Glide.with(context).load(entity.getPath()).into(holder.image);
        // Text and background are both set on every bind because a recycled holder still shows the
        // previous item's state.
        holder.check.setText(entity.isSelected() ? "已选" : "");
        holder.check.setBackgroundColor(entity.isSelected() ? Color.parseColor("#F14117") : Color.TRANSPARENT);
        // A fresh listener on each bind captures the entity for this position.
        holder.itemView.setOnClickListener(v -> {
            // Only adding is limited; removing a selection always goes through. Example: with
            // maxCount 3 and two photos plus one video chosen, a fourth item is refused in either
            // tab.
            if (!entity.isSelected() && MediaSelectDataUtils.getSelectedList().size() >= PhotoConfig.current.maxCount) {
                ToastUtils.showShort("最多只能选择" + PhotoConfig.current.maxCount + "个");
                return;
            }
            // The flag lives on the shared entity, so getSelectedList sees the change at once.
            entity.setSelected(!entity.isSelected());
            // Uses the holder's current position rather than the bound one, which may have shifted
            // since binding.
            notifyItemChanged(holder.getAdapterPosition());
            if (onItemClickListener != null) {
                // Runs after the toggle so the listener sees the new state; it receives the tapped
                // cell, not the entity.
                onItemClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the image and label so binding needs no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView check;

        ViewHolder(View itemView, ImageView image, TextView check) {
            super(itemView);
            this.image = image;
            this.check = check;
        }
    }
}
