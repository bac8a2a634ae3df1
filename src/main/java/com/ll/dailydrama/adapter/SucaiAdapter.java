/*
 * Binds DashboardViewModel.Fm items to a caller-chosen layout and, on tap, opens /ui/video with
 * type 2 and the item's title as kind, passing no vid. It also provides the loadToImg binding
 * attribute, which hands a drawable resource id straight to Glide.
 */
package com.ll.dailydrama.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ll.dailydrama.databinding.SucaiItemBinding;
import com.ll.dailydrama.ui.dashboard.DashboardViewModel;

import java.util.List;

public class SucaiAdapter extends BaseQuickAdapter<DashboardViewModel.Fm, BaseDataBindingHolder<SucaiItemBinding>> {

    /**
     * The layout id comes from the caller, but convert treats the holder's binding as
     * SucaiItemBinding, so the layout must be one that generates that binding class.
     */
    public SucaiAdapter(int layoutResId, @Nullable List<DashboardViewModel.Fm> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<SucaiItemBinding> holder, DashboardViewModel.Fm item) {

        SucaiItemBinding binding = holder.getDataBinding();
        binding.executePendingBindings();
        binding.setFm(item);
        binding.item.setOnClickListener(view -> {
            ARouter.getInstance().build("/ui/video")
                    .withInt("type",2)
                    .withString("kind",item.title)
                    .navigation();
        });
    }

    @BindingAdapter("loadToImg")
    public static void loadToImage(ImageView imageView, Integer resId) {
        Glide.with(imageView.getContext())
                .load(resId)
                .into(imageView);
    }
}
