/*
 * Opens the user agreement or the privacy policy page in WebViewActivity. Both methods send the
 * same three extras, title, path and type, and differ only in title and page URL.
 */
package com.bratatro.wukong.utils;

import android.content.Context;
import android.content.Intent;

import com.bratatro.wukong.ui.main.view.WebViewActivity;

/**
 * 打开指定地址页面工具类
 */

public class OpenUtil {
    /**
     * 用户协议
     *
     * @param context
     */
    public static void openProtocol(Context context) {
        // The intent sets no FLAG_ACTIVITY_NEW_TASK, so the Context passed in is expected to be an
        // Activity.
        Intent i_main = new Intent(context, WebViewActivity.class);
        i_main.putExtra("title", "用户协议");
        i_main.putExtra("path", "https://h5.host.example/app/UserPolicy.html");
        i_main.putExtra("type", "MyPolicyDetailActivity");
        context.startActivity(i_main);
    }

    /**
     * 隐私协议
     *
     * @param context
     */
    public static void openPrivacyPolicy(Context context) {
        Intent i_main = new Intent(context, WebViewActivity.class);
        i_main.putExtra("title", "隐私协议");
        i_main.putExtra("path", "https://h5.host.example/app/PrivacyPolicy.html");
        i_main.putExtra("type", "MyPolicyDetailActivity");
        context.startActivity(i_main);
    }
}
