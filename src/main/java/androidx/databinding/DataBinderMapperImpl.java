/*
 * Maps each of thirteen layouts two ways for the data-binding runtime. getLayoutId turns a root's
 * tag such as "layout/video_item_0" into R.layout.video_item, and getDataBinder turns that id into
 * a new VideoItemBinding over the root. Both lists must name the same layouts: a layout present in
 * only one of them ends its lookup at 0 or null.
 */
package androidx.databinding;

import android.view.View;

import com.ll.dailydrama.R;
import com.ll.dailydrama.databinding.*;

/** What the data-binding compiler would generate: DataBindingUtil's static initializer does `new DataBinderMapperImpl()`. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Compares the id with each layout in turn; the first match builds a new binding over the
     * given root and passes the component through unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        if (layoutId == R.layout.activity_splash) return new ActivitySplashBinding(component, root);
        if (layoutId == R.layout.activity_list) return new ActivityListBinding(component, root);
        if (layoutId == R.layout.activity_file_list) return new ActivityFileListBinding(component, root);
        if (layoutId == R.layout.activity_gywm) return new ActivityGywmBinding(component, root);
        if (layoutId == R.layout.activity_video) return new ActivityVideoBinding(component, root);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBinding(component, root);
        if (layoutId == R.layout.fragment_dashboard) return new FragmentDashboardBinding(component, root);
        if (layoutId == R.layout.fragment_notifications) return new FragmentNotificationsBinding(component, root);
        if (layoutId == R.layout.video_item) return new VideoItemBinding(component, root);
        if (layoutId == R.layout.list_item_1) return new ListItem1Binding(component, root);
        if (layoutId == R.layout.sucai_item) return new SucaiItemBinding(component, root);
        if (layoutId == R.layout.video_list) return new VideoListBinding(component, root);
        if (layoutId == R.layout.file_item) return new FileItemBinding(component, root);
        // Any other id returns null, including the 0 that getLayoutId gives for an unknown tag.
        return null;
    }

    /**
     * No layout is mapped for several roots, so every id returns null here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int layoutId) {
        return null;
    }

    /** DataBindingUtil.bind(view) (BRVAH's BaseDataBindingHolder) looks the root's tag up here. */
    @Override
    public int getLayoutId(String tag) {
        // The literal comes first in equals, so a null tag matches nothing and falls through to 0
        // without throwing.
        if ("layout/activity_splash_0".equals(tag)) return R.layout.activity_splash;
        if ("layout/activity_list_0".equals(tag)) return R.layout.activity_list;
        if ("layout/activity_file_list_0".equals(tag)) return R.layout.activity_file_list;
        if ("layout/activity_gywm_0".equals(tag)) return R.layout.activity_gywm;
        if ("layout/activity_video_0".equals(tag)) return R.layout.activity_video;
        if ("layout/fragment_home_0".equals(tag)) return R.layout.fragment_home;
        if ("layout/fragment_dashboard_0".equals(tag)) return R.layout.fragment_dashboard;
        if ("layout/fragment_notifications_0".equals(tag)) return R.layout.fragment_notifications;
        if ("layout/video_item_0".equals(tag)) return R.layout.video_item;
        if ("layout/list_item_1_0".equals(tag)) return R.layout.list_item_1;
        if ("layout/sucai_item_0".equals(tag)) return R.layout.sucai_item;
        if ("layout/video_list_0".equals(tag)) return R.layout.video_list;
        if ("layout/file_item_0".equals(tag)) return R.layout.file_item;
        // Android never assigns 0 as a resource id, so 0 marks a tag with no known layout.
        return 0;
    }

    /**
     * No BR ids are named, so every id returns null.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
