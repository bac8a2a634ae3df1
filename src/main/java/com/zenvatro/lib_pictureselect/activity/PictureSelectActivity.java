/*
 * Screen for choosing photos and videos from the DCIM folder. onCreate first refills the shared
 * lists in MediaSelectDataUtils from a scan of that folder. It then adds a photo tab unless the
 * mode is VIDEO and a video tab unless it is PHOTO, hiding any unused container. The confirm
 * button collects the flagged items of both lists, checks them against minCount, passes them to
 * the listener in PhotoConfig.current and closes the screen.
 */
package com.zenvatro.lib_pictureselect.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zenvatro.lib_pictureselect.R;
import com.zenvatro.lib_pictureselect.config.PhotoConfig;
import com.zenvatro.lib_pictureselect.entity.SelectMediaEntity;
import com.zenvatro.lib_pictureselect.fragment.SelectPhotoFragment;
import com.zenvatro.lib_pictureselect.fragment.SelectVideoFragment;
import com.zenvatro.lib_pictureselect.utils.MediaSelectDataUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Lists the camera folder's photos and videos in the tabs the mode asks for; 确定 hands the
 * selection to the listener once it holds at least minCount items.
 */
public class PictureSelectActivity extends AppCompatActivity {
    private SelectPhotoFragment photoFragment;
    private SelectVideoFragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        // Loaded before the tabs are committed, so the lists are already full when commitNow
        // creates the fragments.
        loadMedia();
        PhotoConfig config = PhotoConfig.current;
        // ALL shows both tabs; VIDEO alone drops the photo tab and PHOTO alone drops the video
        // tab.
        if (config.mode != PhotoConfig.Mode.VIDEO) {
            photoFragment = SelectPhotoFragment.newInstance();
            // commitNow runs the transaction at once, so photoFragment is attached before onCreate
            // goes on.
            getSupportFragmentManager().beginTransaction().replace(R.id.photoContainer, photoFragment).commitNow();
        } else {
            findViewById(R.id.photoContainer).setVisibility(View.GONE);
        }
        if (config.mode != PhotoConfig.Mode.PHOTO) {
            videoFragment = SelectVideoFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.videoContainer, videoFragment).commitNow();
        } else {
            findViewById(R.id.videoContainer).setVisibility(View.GONE);
        }
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnConfirm).setOnClickListener(v -> confirm());
    }

    private void loadMedia() {
        // The lists are static, so clearing them keeps entries and selection flags from an earlier
        // opening from carrying over.
        MediaSelectDataUtils.imageSelectMediaEntityList.clear();
        MediaSelectDataUtils.videoSelectMediaEntityList.clear();
        // true makes the scan descend into subfolders of DCIM.
        List<File> files = FileUtils.listFilesInDir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), true);
        for (File file : files) {
            // Lower-casing lets a name such as IMG_1.JPG match the jpg pattern.
            String name = file.getName().toLowerCase(Locale.ROOT);
            // matches must cover the whole name, so only names ending in one of these extensions
            // count; every other file is skipped.
            if (name.matches(".*\\.(jpg|jpeg|png|webp)")) {
                MediaSelectDataUtils.imageSelectMediaEntityList.add(new SelectMediaEntity(file.getAbsolutePath()));
            } else if (name.matches(".*\\.(mp4|3gp|mkv|webm|mov)")) {
                MediaSelectDataUtils.videoSelectMediaEntityList.add(new SelectMediaEntity(file.getAbsolutePath()));
            }
        }
    }

    private void confirm() {
        PhotoConfig config = PhotoConfig.current;
        List<SelectMediaEntity> selected = MediaSelectDataUtils.getSelectedList();
        // For example, with minCount 2 and one item chosen, a toast appears and the screen stays
        // open.
        if (selected.size() < config.minCount) {
            ToastUtils.showShort("请至少选择" + config.minCount + "个");
            return;
        }
        // Needs a listener set through PhotoSelectorBuilder.listener; the default config has none.
        config.listener.onResult(selected);
        finish();
    }

    /**
     * Does nothing when the mode was VIDEO and no photo tab exists.
     */
    public void refreshPhotoPosition() {
        if (photoFragment != null) {
            photoFragment.refreshPosition();
        }
    }

    /**
     * Does nothing when the mode was PHOTO and no video tab exists.
     */
    public void refreshVideoPosition() {
        if (videoFragment != null) {
            videoFragment.refreshPosition();
        }
    }
}
