// Stand-in for XPopup's loading view (not served): a dialog showing its title.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class LoadingPopupView extends Dialog {
    public LoadingPopupView(Context context, String title) {
        super(context);
        // Only the title shows here; XPopup also draws a spinner.
        TextView text = new TextView(context);
        text.setText(title);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
        setCancelable(false);
    }

    public void delayDismiss(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, delay);
    }
}
