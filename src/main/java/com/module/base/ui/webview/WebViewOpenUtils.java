/*
 * Opens the user agreement and privacy policy pages in WebViewActivity, each with a fixed title
 * that the screen keeps instead of the default.
 */
package com.module.base.ui.webview;

import android.content.Context;

public class WebViewOpenUtils {

    public static final String ProfileAgreementUrl = "https://h5.app.example/app/user_policy.html";
    public static final String PrivacyAgreementUrl = "https://h5.app.example/app/privacy.html";

    public static void openProfileAgreement(Context context) {
        WebViewActivity.startActivity(context, ProfileAgreementUrl, "用户协议");
    }

    public static void openPrivacyAgreement(Context context) {
        WebViewActivity.startActivity(context, PrivacyAgreementUrl, "隐私政策");
    }
}
