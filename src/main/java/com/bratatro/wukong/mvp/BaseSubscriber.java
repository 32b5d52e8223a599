/*
 * Common Rx subscriber for API calls that adds session-expiry handling on top of
 * CoreBaseSubscriber. Error code 1 clears the stored login data, closes every activity and opens
 * the login screen; other codes are left to subclasses.
 */
package com.bratatro.wukong.mvp;

import android.content.Intent;

import cn.evrevex.core.AppManager;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.CoreBaseSubscriber;

import com.bratatro.wukong.ui.App;
import com.bratatro.wukong.ui.main.view.LoginActivity;
import com.bratatro.wukong.utils.Utils;

public class BaseSubscriber<T> extends CoreBaseSubscriber<T> {

    @Override
    protected void onApiException(ApiException e) {
        // The presenters call this through super before showing their own message, so logout
        // happens first.
        switch (e.mErrorCode) {
            case 1:
                Utils.logoutData();
                AppManager.getAppManager().finishAllActivity();
                Intent intent = new Intent(App.getAppContext(), LoginActivity.class);
                // NEW_TASK is required because the start comes from the application context, not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(intent);
                break;
            default:
                break;
        }
    }
}
