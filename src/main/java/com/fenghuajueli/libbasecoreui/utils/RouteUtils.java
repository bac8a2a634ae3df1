/*
 * Opens the editor by its ARouter path, with the tool and the title as string extras.
 */
package com.fenghuajueli.libbasecoreui.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvatro.module_route.VideoEditRoute;

public class RouteUtils {
    /**
     * Opens the video editor on the given tool, with the title it shows.
     */
    public static void routeDefaultVideoActivity(VideoEditRoute.Action action, String title) {
        // The tool travels as its enum name, so a null action throws here.
        ARouter.getInstance().build(VideoEditRoute.VIDEO_EDITOR_ACTIVITY)
                .withString("actionName", action.name())
                .withString("titleName", title)
                .navigation();
    }
}
