/*
 * Binds VideoEntity rows of the video_item layout, sends a tap to the /ui/video route with the
 * row's title and vid, and supplies the loadHotImg binding attribute, which uses a frame from a
 * remote video as the row's thumbnail. getNetVideoBitmap fetches the frame on an RxJava io thread,
 * the frame is delivered on the main thread and handed to Glide, and the subscription is tied to
 * the ImageView's attachment.
 */
package com.ll.dailydrama.adapter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.ll.dailydrama.R;
import com.ll.dailydrama.databinding.VideoItemBinding;
import com.ll.dailydrama.entity.VideoEntity;
import com.ll.dailydrama.utils.ImgC;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

public class HotAdapter extends BaseQuickAdapter<VideoEntity, BaseDataBindingHolder<VideoItemBinding>> {
    public HotAdapter() {
        super(R.layout.video_item);
    }

    @Override
    protected void convert(BaseDataBindingHolder<VideoItemBinding> holder, VideoEntity item) {
        // Rows stay out of the recycled pool, so each holder keeps the ImageView its own frame
        // request targets; a reused, still-attached view could otherwise receive a late frame
        // meant for an earlier row.
        holder.setIsRecyclable(false);
        VideoItemBinding binding = holder.getDataBinding();
        binding.executePendingBindings();
        binding.setVideo(item);
        binding.mylist.setOnClickListener(view -> {
            toVideo(item);
        });
        binding.img.setBackgroundResource(ImgC.getImgSrc());
    }

    /**
     * Opens the video screen with type 1, passing the row's title as kind along with its vid.
     */
    private void toVideo(VideoEntity item) {
        ARouter.getInstance().build("/ui/video")
                .withInt("type",1)
                .withString("kind",item.getTitle())
                .withString("vid",item.getVid())
                .navigation();
    }

    /**
     * Runs for each bound view that sets loadHotImg, and each call starts its own background
     * fetch, so nothing is reused between binds of the same URL.
     */
    @BindingAdapter("loadHotImg")
    public static void loadImage(ImageView imageView, String imgUrl) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                // No frame is no emission, and tryOnError drops a failure once the row has left
                // the window instead of handing it to RxJavaPlugins.onError.
                try {
                    Bitmap netVideoBitmap = getNetVideoBitmap(imgUrl);
                    if (netVideoBitmap != null) {
                        emitter.onNext(netVideoBitmap);
                    }
                } catch (Exception e) {
                    emitter.tryOnError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Disposed when the row leaves the window, as when its screen is closed,
                        // so a late frame never reaches Glide for a destroyed activity.
                        imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                d.dispose();
                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        // Since onError is empty, a failed or missing frame never reaches Glide
                        // and leaves the view as it was.
                        Glide.with(imageView.getContext())
                                .load(bitmap)
                                .placeholder(R.mipmap.aa_home_banner)
                                .error(R.mipmap.aa_home_banner)
                                .into(imageView);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Opens the URL with an empty header map and takes the frame the retriever picks when no time
     * is given. An invalid source only prints a stack trace and yields null, while other runtime
     * errors propagate to the caller.
     */
    public static Bitmap getNetVideoBitmap(String videoUrl) throws IOException {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据url获取视频帧的bitmap数据
            retriever.setDataSource(videoUrl, new HashMap());
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the IllegalArgumentException one, so native resources
            // are freed even when no frame was read.
            retriever.release();
        }
        return bitmap;
    }
}
