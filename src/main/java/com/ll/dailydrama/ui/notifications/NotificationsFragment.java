/*
 * Wires the profile screen's rows. Three of them open FileListActivity through the /ui/filelist
 * route, each with a list type, a title and a folder under the app's external files area. The
 * other rows call clear, toys and toFankui, or navigate through the nav graph.
 */
package com.ll.dailydrama.ui.notifications;

import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ll.baselibrary.base.BaseFragment;
import com.ll.dailydrama.R;
import com.ll.dailydrama.databinding.FragmentNotificationsBinding;

import java.io.File;

public class NotificationsFragment extends BaseFragment<FragmentNotificationsBinding> {

    private NotificationsViewModel notificationsViewModel;

    @Override
    protected void initView(View view) {

        notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);
        // The controller is looked up once from the activity's nav_host_fragment and captured by
        // the last listener.
        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
        binding.gopy.setOnClickListener((View v) -> {
            // Dubbing (type 3) and video (type 2) use separate subfolders of the Movies app
            // directory.
            ARouter.getInstance().build("/ui/filelist").withInt("type",3).withString("title","我的配音").withString("path",getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath()+File.separator+"视频配音").navigation();
        });
        binding.gosp.setOnClickListener((View v)->{
            ARouter.getInstance().build("/ui/filelist").withInt("type",2).withString("title","我的视频").withString("path",getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator+"视频剪辑").navigation();
        });
        binding.goyp.setOnClickListener((View v)->{
            // Audio (type 1) is listed straight from the Music app directory rather than a
            // subfolder, so every entry there shows up.
            ARouter.getInstance().build("/ui/filelist").withInt("type",1).withString("title","我的音频").withString("path",getActivity().getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()).navigation();
        });
        binding.qchc.setOnClickListener((View v)->{clear();});
        binding.yszc.setOnClickListener((View v)->{toys();});
        binding.yjfk.setOnClickListener((View v)->{toFankui();});
        binding.gywm.setOnClickListener((View v)->{navController.navigate(R.id.action_navigation_notifications_to_gywmActivity2);});
    }

}
