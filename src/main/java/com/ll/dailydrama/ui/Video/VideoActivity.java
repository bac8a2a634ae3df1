/*
 * Plays a video in one of three modes picked by the routed "type": 1 resolves a playback URL for
 * "vid" through the view model, 2 lists the stored material of category "kind" in a horizontal
 * strip and plays the first or the tapped item, and 3 plays "vid" directly as a path. A two-column
 * grid of hot videos is filled in every mode. The dubbing button, shown only in mode 2, requests
 * permissions and downloads the current clip once, keyed by URL in the Movies table. It then opens
 * a single-video picker whose result goes to the dubbing editor. The lifecycle callbacks pause,
 * resume and release the shared player.
 */
package com.ll.dailydrama.ui.Video;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.fenghuajueli.libbasecoreui.utils.RouteUtils;
import com.fenghuajueli.libbasecoreui.utils.SelectMediaDataUtils;
import com.fenghuajueli.libbasecoreui.utils.StoragePathUtil;
import com.zenvatro.lib_pictureselect.PhotoSelectorBuilder;
import com.zenvatro.lib_pictureselect.config.PhotoConfig;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.lib_pictureselect.interfaces.OnSelectResultListener;
import com.zenvatro.module_route.VideoEditRoute;
import com.ll.baselibrary.base.BaseActivity;
import com.ll.dailydrama.Repository.dao.MoviesDao;
import com.ll.dailydrama.Repository.entity.Movies;
import com.ll.dailydrama.adapter.HotAdapter;
import com.ll.dailydrama.adapter.VideoListAdapter;
import com.ll.dailydrama.app.MyApplication;
import com.ll.dailydrama.databinding.ActivityVideoBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

@Route(path = "/ui/video")
public class VideoActivity extends BaseActivity<ActivityVideoBinding> {
    /**
     * Records URLs that have already been downloaded, so the dubbing flow can skip downloading
     * them again.
     */
    MoviesDao dao = MyApplication.getDB().moviesDao();
    /**
     * These three fields are written directly by VideoActivity$$ARouter$$Autowired, which is why
     * they are not private.
     */
    @Autowired(name = "type")
    int type;
    @Autowired(name = "kind")
    String kind;
    @Autowired(name = "vid")
    String vid;
    StandardVideoController controller;
    private VideoViewModel videoViewModel;
    private HotAdapter hotadapter;
    private VideoListAdapter adapter;
    /**
     * Only toLoadRoomVideo assigns this, so it stays null in modes 1 and 3, where the dubbing
     * button is hidden.
     */
    private String mUrl;
    private VideoView player;

    private LoadingPopupView loadingPopupView;

    @Override
    protected void initView() {
        // One loading popup is reused by every download in peiyin.
        loadingPopupView = new XPopup.Builder(this).asLoading("加载中");
        player = binding.player;
        binding.back.setOnClickListener(view -> finish());
        binding.title.setText(kind);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);

        controller = new StandardVideoController(this);
        // Passes the category name to the controller's default components, the same text shown in
        // the title bar.
        controller.addDefaultControlComponent(kind, false);
        player.setVideoController(controller);

        // When no "type" extra arrives, the int stays 0 and the default branch loads no video.
        switch (type) {
            case 1:
                // 网络加载视频
                toLoadWebVideo();
                break;
            case 2:
                // 按分类加载素材视频
                toLoadRoomVideo();
                break;
            case 3:
                // 加载我的作品
                toLoadMyVideo();
                break;
            default:
                break;
        }
        hotadapter = new HotAdapter();
        binding.hot.setLayoutManager(new GridLayoutManager(this, 2));
        binding.hot.setAdapter(hotadapter);
        binding.topy.setOnClickListener(this::peiyin);

        // getData() replaces the view model's LiveData, so it has to run before getList() is
        // observed. Observing first would attach to an instance that never emits.
        videoViewModel.getData();
        videoViewModel.getList().observe(this, data -> {
            hotadapter.setList(data);
        });
    }

    private void toLoadMyVideo() {
        // Modes 1 and 3 hide the material strip and the dubbing button, because mUrl is never set
        // in them.
        binding.videolist.setVisibility(View.GONE);
        binding.topy.setVisibility(View.GONE);
        player.release();
        player.setUrl(vid);
        player.start();
    }

    private void toLoadWebVideo() {
        binding.videolist.setVisibility(View.GONE);
        binding.topy.setVisibility(View.GONE);
        // The same order rule applies here: getData(vid) swaps in the URL LiveData before getUrl()
        // is observed.
        videoViewModel.getData(vid);
        videoViewModel.getUrl().observe(this, data -> {
            // Each player call here releases first so the VideoView can take a new URL while it is
            // already playing.
            player.release();
            player.setUrl(data);
            player.start();
        });
    }

    private void toLoadRoomVideo() {
        adapter = new VideoListAdapter();
        // A tap also stores mUrl, so the dubbing button acts on the clip that is currently on
        // screen.
        adapter.setOnItemClick((pos, data) -> {
            player.release();
            mUrl = data.oss_file;
            player.setUrl(data.oss_file);
            player.start();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Each emission of the category list replaces the strip and restarts playback from the
        // first item. An empty list only clears the strip and leaves the player as it was.
        videoViewModel.getList(kind).observe(this, data -> {
            adapter.setList(data);
            if (data.isEmpty()) {
                return;
            }
            player.release();
            mUrl = data.get(0).oss_file;
            player.setUrl(data.get(0).oss_file);
            player.start();
        });
    }

    public void peiyin(View view) {
        // The permission request is started without waiting for it, and the check and download
        // below run straight away.
        tocheck();
        LogUtils.d(dao.getList(mUrl).size());
        // A matching row means this URL was downloaded before, so the picker opens without
        // fetching again.
        if (dao.getList(mUrl).size() > 0) {
            topy();
        } else {
            // The download runs on the io scheduler. If getFileFromServer throws, create routes
            // the error to onError and topy is not reached. On success, topy is called from this
            // io thread after onComplete.
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<File> emitter) throws Throwable {
                    emitter.onNext(getFileFromServer(mUrl));
                    emitter.onComplete();
                    topy();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<File>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // This runs on the subscribing thread, the click handler's main thread, so
                    // showing the popup here is allowed.
                    loadingPopupView.show();
                    LogUtils.d("开始");
                }

                @Override
                public void onNext(@NonNull File file) {
                    LogUtils.d(file.getAbsolutePath());
                    // Besides the app-private copy, the file is also saved to the camera gallery.
                    StoragePathUtil.saveVideoToCamera(file.getPath());
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    loadingPopupView.dismiss();
                    LogUtils.d(mUrl);
                    LogUtils.d(e);
                }

                @Override
                public void onComplete() {
                    LogUtils.d("结束");
                    // The URL is recorded only on success, so a failed download is tried again on
                    // the next tap.
                    Movies movies = new Movies();
                    movies.url = mUrl;
                    dao.insertMovies(movies);
                    loadingPopupView.delayDismiss(1000);
                }
            });
        }

    }

    /**
     * Waits one second on a new thread, then opens a picker limited to exactly one video. The
     * chosen media is stored in the SelectMediaDataUtils singleton before routing to the dubbing
     * tool.
     */
    void topy() {
        new Thread(() -> {
            try {
                Thread.sleep(1000);
                PhotoSelectorBuilder.builder(this).mode(PhotoConfig.Mode.VIDEO).maxCount(1).minCount(1).listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                    @Override
                    public void onResult(List<SelectMediaEntity> result) {
                        SelectMediaDataUtils.getInstance().setClipMediaList(result);
                        RouteUtils.routeDefaultVideoActivity(VideoEditRoute.Action.TOOL_VIDEO_DUBBING, "视频配音");
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();

    }

    /**
     * Asks for microphone and camera access. A denial only shows a toast and blocks nothing else
     * in this class.
     */
    void tocheck() {
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).request((allGranted, grantedList, deniedList) -> {
            if (!allGranted) {
                ToastUtils.showShort("请先申请权限!");
            }
        });
    }

    /**
     * 根据网络地址下载视频到应用的影片目录
     *
     * @param path :视频的网络地址
     * @return 保存下来的视频文件
     */
    public File getFileFromServer(String path) throws Exception {

        //创建URL对象
        URL url = new URL(path);
        //获取HttpURLConnection对象
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        //设置请求相关的配置
        conn.setConnectTimeout(5 * 1000);//设置连接的时间
        // This app-specific external directory needs no storage permission on API 19 and above.
        File moviesDir = this.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

        // The file is named by the current millisecond time, so repeated downloads create new
        // files instead of overwriting old ones.
        File videoFile = new File(moviesDir, System.currentTimeMillis() + ".mp4");

        InputStream inputStream = conn.getInputStream();
        OutputStream outputStream = new FileOutputStream(videoFile);
        BufferedInputStream input = new BufferedInputStream(inputStream);

        int len = -1;
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream. The streams
        // are closed also when a read or write fails midway.
        byte[] b = new byte[1024];
        try {
            while ((len = input.read(b)) != -1) {
                outputStream.write(b, 0, len);
            }
        } finally {
            outputStream.close();
            input.close();
            inputStream.close();
        }

        return videoFile;
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so it no longer holds its decoder once the
        // activity is gone.
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example to leave full screen, and the activity closes
        // only when it returns false.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
