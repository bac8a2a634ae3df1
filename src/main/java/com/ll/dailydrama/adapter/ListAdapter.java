/*
 * Binds VideoEntity rows of list_item_1 and opens the /ui/video route with type 1 when a row is
 * tapped; unlike HotAdapter, it passes the entity's description rather than its title as kind.
 */
package com.ll.dailydrama.adapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ll.dailydrama.R;
import com.ll.dailydrama.databinding.ListItem1Binding;
import com.ll.dailydrama.entity.VideoEntity;
import com.ll.dailydrama.utils.ImgC;

public class ListAdapter extends BaseQuickAdapter<VideoEntity, BaseDataBindingHolder<ListItem1Binding>> {

    public ListAdapter() {
        super(R.layout.list_item_1);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ListItem1Binding> holder, VideoEntity item) {
        ListItem1Binding binding = holder.getDataBinding();
        binding.executePendingBindings();
        binding.setEntity(item);
        binding.item.setOnClickListener(view -> {
            toVideo(item);
        });
        // Called on every bind, so whatever it returns is applied again each time the row is
        // rebound.
        binding.img.setBackgroundResource(ImgC.getImgSrc());
    }

    private void toVideo(VideoEntity item) {
        ARouter.getInstance().build("/ui/video")
                .withInt("type",1)
                .withString("kind",item.getDesc())
                .withString("vid",item.getVid())
                .navigation();
    }
}
