// Stand-in for DKPlayer's controller (a player; not served): shows the video's title.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.TextView;

public class StandardVideoController extends TextView {
    public StandardVideoController(Context context) {
        super(context);
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        // DKPlayer adds its control views here; this stub only shows the title.
        setText(title);
    }
}
