// Stand-in for XPopup's confirm box (not served): a dialog with 取消 and 确定.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog.Builder builder;

    public ConfirmPopupView(Context context, String title, String content, OnConfirmListener listener) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onConfirm());
    }

    public void show() {
        builder.show();
    }
}
