/*
 * One activity shows either document. toYs and toxy start it with a type extra, and onCreate
 * builds the text in code into a padded TextView inside a ScrollView, with no layout file.
 */
package com.ll.baselibrary.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.ll.baselibrary.entity.AppInfo;

/**
 * Shows the privacy policy or the user agreement, naming the app and the company from AppInfo.
 */
public class ShowDocActivity extends AppCompatActivity {
    /**
     * The extra key that open writes and onCreate reads back.
     */
    private static final String TYPE = "type";

    public static void toYs() {
        open("ys");
    }

    public static void toxy() {
        open("xy");
    }

    private static void open(String type) {
        Bundle extras = new Bundle();
        extras.putString(TYPE, type);
        // ActivityUtils starts the page without a context from the caller, so the static entry
        // points take no arguments.
        ActivityUtils.startActivity(extras, ShowDocActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppInfo is read on every onCreate, and an unset field appears as "null" in the text.
        String app = "“" + AppInfo.appName + "”";
        // Only "xy" selects the agreement; "ys", a missing extra or any other value shows the
        // privacy policy.
        String text = "xy".equals(getIntent().getStringExtra(TYPE))
                ? "用户协议\n\n" + app + "由" + AppInfo.company + "提供。使用" + app + "即表示您同意本协议。"
                + "您通过" + app + "配音、剪辑和提取的作品保存在您的设备上，请勿用于侵犯他人权益的用途。"
                : "隐私政策\n\n" + AppInfo.company + "重视您的隐私。" + app + "仅在您使用配音时请求录音和相机权限，"
                + "您的作品只保存在本机，不会上传。如有疑问，请通过“意见反馈”联系" + AppInfo.company + "。";
        TextView textView = new TextView(this);
        textView.setPadding(48, 48, 48, 48);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
