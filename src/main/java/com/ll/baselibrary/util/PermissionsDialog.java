/*
 * Builds its whole view in code: a welcome line naming the app, two blue link lines and a row of
 * two equal buttons. The links only call the caller's onYinsi and onXieyi and leave the dialog
 * open. Each button closes the dialog first and then calls onNo or onYes, leaving the next step to
 * the caller.
 */
package com.ll.baselibrary.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.baselibrary.entity.AppInfo;

/**
 * The first-launch consent dialog: links to the privacy policy and the user agreement, 同意 and
 * 不同意. It cannot be dismissed otherwise.
 */
public class PermissionsDialog extends Dialog {

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 48);
        // AppInfo.appName is read when the dialog is built, so it must be set before the
        // constructor runs.
        root.addView(text(context, "欢迎使用" + AppInfo.appName + "！请您仔细阅读并同意以下协议后开始使用：", null));
        root.addView(text(context, "《隐私政策》", v -> callback.onYinsi()));
        root.addView(text(context, "《用户协议》", v -> callback.onXieyi()));
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, "不同意", v -> {
            // dismiss comes first, so the dialog is already gone when the caller's code runs; the
            // other button keeps the same order.
            dismiss();
            callback.onNo();
        }));
        buttons.addView(button(context, "同意", v -> {
            dismiss();
            callback.onYes();
        }));
        root.addView(buttons);
        setContentView(root);
    }

    private static TextView text(Context context, String text, View.OnClickListener link) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setPadding(0, 12, 0, 12);
        // A null link keeps the welcome line in the default colour and unclickable; only link
        // lines get the blue colour and a listener.
        if (link != null) {
            view.setTextColor(Color.parseColor("#2F6FD6"));
            view.setOnClickListener(link);
        }
        return view;
    }

    private static Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        // Width 0 with weight 1 makes the two buttons share the row equally, whatever the length
        // of their text.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}
