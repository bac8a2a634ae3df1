/*
 * Builds the home screen from three video lists fed by HomeViewModel's LiveData, plus buttons that
 * go to the dashboard, open full lists through ARouter, start video trimming, or pull the audio
 * track out of a video. Audio extraction runs in three steps: pickVideoForAudio opens a
 * single-video picker with request code 1001, onActivityResult stores the chosen file in path, and
 * extractAudio runs FFmpeg on an IO thread while a loading view is shown.
 */
package com.ll.dailydrama.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenghuajueli.libbasecoreui.utils.RouteUtils;
import com.fenghuajueli.libbasecoreui.utils.SelectMediaDataUtils;
import com.zenvatro.lib_pictureselect.PhotoSelectorBuilder;
import com.zenvatro.lib_pictureselect.config.PhotoConfig;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.lib_pictureselect.interfaces.OnSelectResultListener;
import com.zenvatro.module_route.VideoEditRoute;
import com.ll.baselibrary.base.BaseFragment;
import com.ll.baselibrary.util.GlideEngine;
import com.ll.dailydrama.R;
import com.ll.dailydrama.adapter.HotAdapter;
import com.ll.dailydrama.adapter.ListAdapter;
import com.ll.dailydrama.databinding.FragmentHomeBinding;
import com.ll.dailydrama.utils.VideoC;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    private HomeViewModel homeViewModel;

    /**
     * hotAdapter and newAdapter are separate instances so the two grids keep independent data.
     */
    private HotAdapter hotAdapter = new HotAdapter();
    private HotAdapter newAdapter = new HotAdapter();
    private ListAdapter realAdapter = new ListAdapter();

    @Override
    protected void initView(View root) {
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        binding.hotlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.hotlist.setAdapter(hotAdapter);

        binding.newlist.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.newlist.setAdapter(newAdapter);

        binding.reallist.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.reallist.setAdapter(realAdapter);

        // The controller is looked up from the host activity, which must hold a nav_host_fragment;
        // peiyin uses it to move from home to dashboard.
        NavController controller = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // getData must run before the observers attach, because it assigns the LiveData that
        // getList2 and getList3 return, and both are null until then.
        homeViewModel.getData();
        homeViewModel.getList().observe(getViewLifecycleOwner(), data -> {
            // A null value is ignored, which leaves the adapter's previous list on screen.
            if (data != null) hotAdapter.setList(data);
        });
        homeViewModel.getList2().observe(getViewLifecycleOwner(), data -> {
            if (data != null) newAdapter.setList(data);
        });
        homeViewModel.getList3().observe(getViewLifecycleOwner(), data -> {
            if (data != null) realAdapter.setList(data);
        });

        binding.peiyin.setOnClickListener(v -> controller.navigate(R.id.action_navigation_home_to_navigation_dashboard));
        binding.jianji.setOnClickListener(this::jianji);
        binding.updata.setOnClickListener((v) -> {
            homeViewModel.updataclick();
        });
        binding.morenew.setOnClickListener((v) -> {
            // Opens the full list for the VideoC.newVideo id with its section title; morereal
            // below does the same with VideoC.realVideo.
            toList(VideoC.newVideo, "推荐美剧");
        });

        binding.morereal.setOnClickListener(v -> {
            toList(VideoC.realVideo, "精选视频");
        });
        binding.tiqu.setOnClickListener(v -> {
            pickVideoForAudio();
        });
    }



    /**
     * This request code ties the picker started in pickVideoForAudio to its branch in
     * onActivityResult.
     */
    public static final int REQUEST_EXTRACT_AUDIO = 1001;

    private void pickVideoForAudio() {
        // Below Android 7.0 (API 24), only a toast is shown and no picker opens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ToastUtils.showShort("您的版本暂不支持!");
            return;
        }
        // The picker shows videos only, offers a camera shortcut, uses three columns, has no
        // preview and allows a single selection; the result comes back through onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.getInstance())
                .isCamera(true)
                .imageSpanCount(3)
                .previewVideo(false)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(REQUEST_EXTRACT_AUDIO);
    }

    /**
     * Set from the picked video in onActivityResult and read by extractAudio on an IO thread.
     */
    private String path;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes fall through without action, and an empty
        // result list does nothing either.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EXTRACT_AUDIO:
                    List<LocalMedia> resultVideoList = PictureSelector.obtainMultipleResult(data);
                    if (resultVideoList != null && resultVideoList.size() != 0) {
                        // From Android 10 (API 29) on, getAndroidQToPath is read instead of
                        // getPath; only the first selected item is used.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = resultVideoList.get(0).getAndroidQToPath();
                        } else {
                            path = resultVideoList.get(0).getPath();
                        }
                        // A null path stops here with a toast, so extractAudio is never started
                        // with a null path.
                        if (path == null) ToastUtils.showShort("程序异常");
                        else extractAudio();
                    }
                    break;
            }
        }
    }

    private void extractAudio() {
        // Observable.just(1) emits one item, so the doOnNext body runs once on an IO thread; any
        // exception it throws, including the one for a nonzero FFmpeg result, reaches onError on
        // the main thread.
        Observable.just(1).doOnNext(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                File musicDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                // Output goes to the app's external Music directory, named by the current time in
                // milliseconds plus .mp3, for example 1234567.mp3.
                File mp3File = new File(musicDir, System.currentTimeMillis() + ".mp3");
                LogUtils.d(mp3File.getAbsolutePath());
                // The empty file is created first, and the -y flag lets FFmpeg overwrite it
                // instead of stopping to ask.
                mp3File.createNewFile();
                // pass arguments separately so quotes in the path cannot break the command
                int result = FFmpeg.execute(new String[]{"-y", "-i", path, mp3File.getAbsolutePath()});
                if (result != 0) {
                    throw new Exception("生成失败");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // This runs on the subscribing thread, which here is the main thread because
                // extractAudio is called from onActivityResult.
                loadView.show();
            }

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {
                // Both onError and onComplete dismiss the loading view, so it closes whether or
                // not FFmpeg succeeds.
                loadView.dismiss();
                LogUtils.d(e);
                ToastUtils.showShort("生成失败");
            }

            @Override
            public void onComplete() {
                loadView.dismiss();
                ToastUtils.showShort("已提取 在我的音频里查看");
            }
        });
    }

    void toList(String pid, String title) {
        //跳转到列表
        ARouter.getInstance().build("/ui/List").withString("title", title).withString("pid", pid).navigation();
    }
    /**
     * Limits the selection to exactly one video, since the minimum and maximum counts are both 1.
     */
    public void jianji(View v) {
        PhotoSelectorBuilder.builder(getActivity())
                .mode(PhotoConfig.Mode.VIDEO)
                .maxCount(1)
                .minCount(1)
                .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                    @Override
                    public void onResult(List<SelectMediaEntity> selectMediaList) {
                        // The selection is handed over through the SelectMediaDataUtils singleton;
                        // the route call itself carries only the action and the title.
                        SelectMediaDataUtils.getInstance().setClipMediaList(selectMediaList);
                        RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_CROP, "视频剪辑");
                    }
                });
    }}
