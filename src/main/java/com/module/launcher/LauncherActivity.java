/*
 * First screen of the app. When the stored privacy flag is set, it goes straight to the home
 * screen. Otherwise it shows the privacy dialog: accepting stores the flag and continues, and
 * declining finishes the activity.
 */
package com.module.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.dialog.PromptPrivacyDialog;
import com.module.base.storage.PrivacyPreference;

/**
 * 启动页：首次启动先征得隐私政策同意，之后进入首页
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PrivacyPreference.getInstance().getPopupPrivacyFlag()) {
            toMain();
        } else {
            PromptPrivacyDialog.alert(getSupportFragmentManager(), () -> {
                // Stores the flag before navigating.
                PrivacyPreference.getInstance().setPrivacyFlag(true);
                toMain();
            }, this::finish);
        }
    }

    private void toMain() {
        // Opens the route "/main/HomeActivity" through ARouter, then finishes so the launcher
        // leaves the back stack.
        ARouter.getInstance().build("/main/HomeActivity").navigation(this);
        finish();
    }
}
