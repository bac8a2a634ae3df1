/*
 * Shows file rows and opens the tapped file by its numeric type. Each bind sets the row data, a
 * random cover and a click listener. The listener sends audio to an external viewer through a
 * content URI, or routes video and dubbing items to /ui/video.
 */
package com.ll.dailydrama.ui.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ll.dailydrama.R;
import com.ll.dailydrama.databinding.FileItemBinding;
import com.ll.dailydrama.utils.ImgC;

import java.io.File;

public class FileAdapter extends BaseQuickAdapter<MyFile, BaseDataBindingHolder<FileItemBinding>> {

    public FileAdapter() {
        super(R.layout.file_item);
    }

    @Override
    protected void convert(BaseDataBindingHolder<FileItemBinding> holder, MyFile myFile) {
        FileItemBinding binding = holder.getDataBinding();
        binding.setFile(myFile);
        // A fresh random cover is picked on every bind, so a rebound row may show a different
        // image.
        binding.img.setBackgroundResource(ImgC.getImgSrc());
        binding.item.setOnClickListener((v)->{
            // Types 1 to 3 match the audio, video and dubbing lists that NotificationsFragment
            // opens; any other type makes the tap do nothing.
            switch (myFile.getType()){
                case 1:

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //文件的MIME类型
                    String type = "audio/mp3";
                    //设置intent的data和Type属性。
                    intent.setDataAndType(getUriForFile(getContext(), new File(myFile.getPath())), type);
                    //跳转
                    getContext().startActivity(intent);
                    break;
                case 2:
                    // Both video cases pass type 3 and differ only in the kind label.
                    ARouter.getInstance().build("/ui/video").withString("vid",myFile.getPath()).withInt("type",3).withString("kind","我的视频").navigation();
                    break;
                case 3:
                    ARouter.getInstance().build("/ui/video").withString("vid",myFile.getPath()).withInt("type",3).withString("kind","我的配音").navigation();
                    break;
            }
        });
    }

    private static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.ll.dailydrama.fileProvider", file);//通过FileProvider创建一个content类型的Uri
        } else {
            uri = Uri.fromFile(file);
        }
        LogUtils.d(uri);
        return uri;
    }
}
