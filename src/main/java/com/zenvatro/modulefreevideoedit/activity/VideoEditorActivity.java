/*
 * Runs one video editing tool on one clip: it plays the first entry of SelectMediaDataUtils' clip
 * list in a VideoView, loads a tool fragment chosen by the "actionName" intent extra, and exports
 * the result. The tool fragment gets a reference to this activity; outVideoPath, set through
 * setOutVideoPath, is what saveVideo copies into the app's Movies folder, except in subtitle mode,
 * where the text sticker's state is handed to the fragment instead. play, pause and the lifecycle
 * callbacks share the playback state and the 100 ms RxJava ticker that keeps the time label
 * current. Color-picker results are also received here and passed to the subtitle fragment.
 */
package com.zenvatro.modulefreevideoedit.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.fenghuajueli.libbasecoreui.mvp.BaseActivity;
import com.fenghuajueli.libbasecoreui.utils.MmkvUtils;
import com.fenghuajueli.libbasecoreui.utils.QuickClickUtils;
import com.fenghuajueli.libbasecoreui.utils.SelectMediaDataUtils;
import com.fenghuajueli.libbasecoreui.utils.StoragePathUtil;
import com.fenghuajueli.libbasecoreui.utils.TimeUtils;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.module_route.VideoEditRoute;
import com.zenvatro.modulefreevideoedit.R;
import com.zenvatro.modulefreevideoedit.R2;
import com.zenvatro.modulefreevideoedit.fragment.BaseVideoEditorFragment;
import com.zenvatro.modulefreevideoedit.fragment.VideoDubbingFragment;
import com.zenvatro.modulefreevideoedit.fragment.VideoSubtitleFragment;
import com.zenvatro.modulefreevideoedit.subtitle.SubtitleInfo;
import com.zenvatro.modulefreevideoedit.subtitle.TextStickerView;
import com.zenvatro.modulefreevideoedit.view.ZoomView;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 视频编辑页面
 */
@Route(path = VideoEditRoute.VIDEO_EDITOR_ACTIVITY)
public class VideoEditorActivity extends BaseActivity implements ColorPickerDialogListener {

    /**
     * Must be the exact name of a VideoEditRoute.Action constant; any other value, or null, makes
     * handlerActionFragment close the screen.
     */
    String actionName;

    String titleName = "";


    @BindView(R2.id.videoView)
    VideoView videoView;

    @BindView(R2.id.ivPlayVideo)
    ImageView ivPlayVideo;

    @BindView(R2.id.tvVideoTime)
    TextView tvVideoTime;

    @BindView(R2.id.ivCloseEdit)
    ImageView ivCloseEdit;

    @BindView(R2.id.tvActionName)
    TextView tvActionName;

    @BindView(R2.id.btnSaveVideo)
    TextView btnSaveVideo;

    @BindView(R2.id.zoomView)
    ZoomView zoomView;

    @BindView(R2.id.textStickerView)
    TextStickerView textStickerView;


    /**
     * fragmentTransaction is only used to commit the single tool fragment in
     * handlerActionFragment.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SelectMediaEntity selectMediaEntity;

    /**
     * The runtime type of this fragment decides the branch taken in saveVideo and whether
     * onColorSelected does anything; it stays null if the action matches no case.
     */
    private BaseVideoEditorFragment currentFragment;
    /**
     * Holds the current ticker subscription so it can be disposed before a restart and on pause or
     * destroy.
     */
    private Disposable downTimeDispose;

    /**
     * 当前视频的总播放时间，毫秒值
     */
    private long videoDuration = 0L;

    /**
     * 当前视频的宽度
     */
    private int videoWidth;

    /**
     * 当前视频的高度
     */
    private int videoHeight;

    /**
     * 经过编辑后，输出的视频路径
     */
    private String outVideoPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind so the bound views can be found.
        setContentView(R.layout.activity_video_editor);
        ButterKnife.bind(this);
        actionName = getIntent().getStringExtra("actionName");
        titleName = getIntent().getStringExtra("titleName");

        // The usage-instructions dialog appears while the "toast" flag is true (the default); only
        // pressing confirm stores false, so closing it any other way shows it again next time.
        if(MmkvUtils.mmkv.decodeBool("toast",true)){
            new XPopup.Builder(VideoEditorActivity.this).asConfirm("使用说明：","1.在需要配音的片段处，点击录制按钮开始录制配音。\n" +
                    "2.配音完成后，点击完成录音。\n" +
                    "3.确认配音完成后，点击导出按钮。", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    MmkvUtils.mmkv.encode("toast",false);

                }
            }).show();
        }
        tvActionName.setText(titleName);
        fragmentManager = getSupportFragmentManager();
        // Only the first selected clip is edited; with an empty list the activity closes with a
        // toast.
        if (SelectMediaDataUtils.getInstance().getClipMediaList().size() > 0) {
            selectMediaEntity = SelectMediaDataUtils.getInstance().getClipMediaList().get(0);
            videoView.setVideoPath(selectMediaEntity.getPath());
            // Duration, width and height are known only after preparation, so getCenterX,
            // getCenterY and setTime see 0 until then; playback starts automatically once
            // prepared.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoDuration = mp.getDuration();
                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();
                    play();
                }
            });
            // At the end of playback, pause() restores the play icon and stops the ticker, then
            // the video is rewound and the label shows 0 over the total.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //把进度条移动到0的位置
                    pause();
                    videoView.seekTo(0);
                    setTime(0);
                }
            });
            // Runs after the player listeners are set, so the tool fragment attaches to a
            // configured player.
            handlerActionFragment();

            // Preset sticker text and yellow color; addSubtitle later replaces both.
            textStickerView.setText("大家好啊大概是广东省");
            textStickerView.setTextColor(Color.parseColor("#ffff00"));

        } else {
            finish();
            ToastUtils.showShort("未选择视频！");
        }
    }

    @OnClick({R2.id.ivPlayVideo, R2.id.ivCloseEdit, R2.id.btnSaveVideo})
    public void onClick(View v) {
        // Taps within the QuickClickUtils interval are dropped on top of the debouncing done by
        // the binding listeners.
        if (QuickClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.ivPlayVideo) {
            if (videoView.isPlaying()) {
                pause();
            } else {
                play();
            }
        } else if (v.getId() == R.id.ivCloseEdit) {
            finish();
        } else if (v.getId() == R.id.btnSaveVideo) {
            saveVideo();
        }
    }

    /**
     * In subtitle mode, exporting needs no outVideoPath: the sticker's text, view size, color,
     * position, scale and rotation are packed into a SubtitleInfo and the fragment does the
     * export. Other tools must first have set outVideoPath; the file is then copied to <app Movies
     * dir>/<tool folder>/<currentTimeMillis>.mp4, with one folder for dubbing and another for
     * every other tool, and the activity closes.
     */
    private void saveVideo() {

        if (currentFragment instanceof VideoSubtitleFragment) {
            SubtitleInfo subtitleInfo = new SubtitleInfo(textStickerView.text, textStickerView.getWidth(), textStickerView.getHeight(), textStickerView.color, textStickerView.layout_x, textStickerView.layout_y, textStickerView.mScale, textStickerView.mRotateAngle);
            VideoSubtitleFragment videoSubtitleFragment = (VideoSubtitleFragment) currentFragment;
            videoSubtitleFragment.exportSubtitle(subtitleInfo);


        } else {
            if (TextUtils.isEmpty(outVideoPath)) {
                ToastUtils.showShort("你还未对视频进行处理！");
                return;
            }
            // The copy runs on the main thread between showing and hiding the loading dialog, and
            // finish() follows right after.
            showLoadingDialog();
            if (currentFragment instanceof VideoDubbingFragment) {
                StoragePathUtil.copyFile(outVideoPath, getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "视频配音" + File.separator + System.currentTimeMillis() + ".mp4");
                ToastUtils.showShort("导出成功，请在'我的配音'里查看");
            } else {
                StoragePathUtil.copyFile(outVideoPath, getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "视频剪辑" + File.separator + System.currentTimeMillis() + ".mp4");
                ToastUtils.showShort("导出成功，请在'我的视频'里查看");
            }
            hideLoadingDialog();
            finish();
        }

    }

    /**
     * Formats both values with TimeUtils.msecToTime as "current/total".
     */
    private void setTime(long time) {
        tvVideoTime.setText(TimeUtils.msecToTime(time) + "/" + TimeUtils.msecToTime(videoDuration));
    }

    /**
     * Half the video's pixel width, by integer division: width 1920 gives 960, width 1081 gives
     * 540, and it is 0 before the player is prepared.
     */
    public int getCenterX() {
        return videoWidth / 2;
    }

    public int getCenterY() {
        return videoHeight / 2;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Disposes any earlier ticker first so only one runs. interval(0, 100 ms) emits at once and
     * then every 100 ms, and observeOn(main) makes setTime touch the TextView on the UI thread;
     * onSubscribe stores the handle that pause() uses to stop it.
     */
    private void startDownTime() {
        if (downTimeDispose != null) {
            downTimeDispose.dispose();
        }
        Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        downTimeDispose = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        setTime(videoView.getCurrentPosition());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stops the ticker but keeps the reference; later calls dispose it again.
     */
    private void cancelDownTime() {
        if (downTimeDispose != null) {
            downTimeDispose.dispose();
        }
    }


    /**
     * Action.valueOf throws for an unknown or null name, and a route result that is not a
     * BaseVideoEditorFragment fails the cast; the catch block handles both by finishing with a
     * toast. The dubbing tool is loaded from the "/createpage" route group, while the others come
     * from "/videoedit".
     */
    private void handlerActionFragment() {
        try {
            VideoEditRoute.Action action = VideoEditRoute.Action.valueOf(actionName);
            switch (action) {
                case TOOL_VIDEO_COMPRESS: //视频压缩
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_COMPRESS").navigation();
                    break;
                case TOOL_VIDEO_STICKER: //视频贴纸
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_STICKER").navigation();
                    break;
                case TOOL_VIDEO_DAOFANG: //视频倒放
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_REVERSE").navigation();
                    break;
                case TOOL_VIDEO_SPEED: //视频变速
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_SPEED").navigation();
                    break;
                case TOOL_VIDEO_COVER: //设置视频封面
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_COVER").navigation();
                    break;
                case TOOL_VIDEO_CROP: //视频裁剪
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_CROP").navigation();
                    break;
                case TOOL_VIDEO_SUBTITLE://视频添加字幕
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/videoedit/FRAGMENT_VIDEO_SUBTITLE").navigation();
                    break;
                case TOOL_VIDEO_DUBBING://视频配音
                    currentFragment = (BaseVideoEditorFragment) ARouter.getInstance().build("/createpage/VIDEO_TOOL_DUBBING").navigation();
                    break;
            }
            // The fragment receives its activity reference before it is committed into
            // R.id.frameLayout.
            if (currentFragment != null) {
                currentFragment.setVideoEditorActivity(this);
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frameLayout, currentFragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            finish();
            ToastUtils.showShort("没有指定跳转的功能！");
        }

    }

    /**
     * Reloads the player with a new file; the OnPreparedListener set in onCreate stays registered,
     * so the new clip's duration and size replace the old ones and playback restarts when it is
     * prepared.
     */
    public void resetPlayData(String videoPath) {
        videoView.stopPlayback();
        videoView.resume();
        videoView.setVideoPath(videoPath);
        videoView.seekTo(0);
    }

    /**
     * Leaves the video paused when the screen comes back, instead of resuming playback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            pause();
        }
    }

    /**
     * Stops playback and the ticker whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    /**
     * Sets the pause icon and refreshes the label immediately, because the ticker's first tick
     * lands on a later main-thread pass.
     */
    public void play() {
        ivPlayVideo.setImageResource(R.mipmap.icon_video_pause);
        setTime(videoView.getCurrentPosition());
        startDownTime();
        videoView.start();
    }

    /**
     * Stopping the ticker here means the label keeps the last shown time while paused.
     */
    public void pause() {
        ivPlayVideo.setImageResource(R.mipmap.aa_spjj_zb_zt);
        videoView.pause();
        cancelDownTime();
    }

    public String getOutVideoPath() {
        return outVideoPath;
    }

    /**
     * A non-empty value is what lets saveVideo export in every mode except subtitles.
     */
    public void setOutVideoPath(String outVideoPath) {
        this.outVideoPath = outVideoPath;
    }


    /**
     * Wraps the base context so that any AUDIO_SERVICE lookup through this activity, such as the
     * VideoView's, returns the application context's AudioManager; all other services resolve
     * normally.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Releases the player and clears the field; ticks are delivered on the main thread, so none
     * can read the nulled videoView before cancelDownTime disposes the ticker.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.pause();
            videoView.stopPlayback();
            videoView = null;
        }
        cancelDownTime();
    }

    /**
     * Has an effect only in subtitle mode: the fragment always gets the color, and the sticker is
     * recolored only while it is visible.
     */
    @Override
    public void onColorSelected(int dialogId, int color) {
        if (currentFragment instanceof VideoSubtitleFragment) {
            VideoSubtitleFragment videoSubtitleFragment = (VideoSubtitleFragment) currentFragment;
            videoSubtitleFragment.setColor(color);
            if (textStickerView.getVisibility() == View.VISIBLE) {
                textStickerView.setTextColor(color);
            }
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    /**
     * Applies the color before the text, then shows the sticker that saveVideo reads in subtitle
     * mode.
     */
    public void addSubtitle(String text, int color) {
        textStickerView.setTextColor(color);
        textStickerView.setText(text);
        textStickerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the sticker and calls its resetView.
     */
    public void hideTextSticker() {
        textStickerView.setVisibility(View.GONE);
        textStickerView.resetView();
    }

    private void changeTextStickerPosition(int x, int y) {
    }

    private void resetTextStickerPosition() {
    }
}
