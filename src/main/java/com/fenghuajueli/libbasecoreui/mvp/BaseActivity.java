/*
 * Holds at most one loading popup per activity. It is built on the first show and reused after
 * that, so show and hide may be called any number of times.
 */
package com.fenghuajueli.libbasecoreui.mvp;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Base of the editor pages: a loading view to show while work runs.
 */
public class BaseActivity extends AppCompatActivity {
    private LoadingPopupView loadingPopupView;

    public void showLoadingDialog() {
        if (loadingPopupView == null) {
            loadingPopupView = new XPopup.Builder(this).asLoading("处理中");
        }
        loadingPopupView.show();
    }

    public void hideLoadingDialog() {
        // A hide before any show does nothing, because no popup exists yet.
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }
}
