/*
 * Closes itself as soon as it resumes and relays the outcomes reported to its base entry activity.
 * Sign-in results and share success go to callbacks held by the LatteWeChatSign and LatteWeChat
 * singletons, while share failure and cancel only show a short toast.
 */
package com.module.base.wechat.templates;

import android.widget.Toast;

import com.module.base.R;
import com.module.base.wechat.BaseWXEntryActivity;
import com.module.base.wechat.LatteWeChat;
import com.module.base.wechat.LatteWeChatSign;
import com.module.base.wechat.callbacks.IWeChatShareCallback;

public class WXEntryTemplate extends BaseWXEntryActivity {


    @Override
    protected void onResume() {
        super.onResume();
        // Finishing in onResume with a zero transition keeps this screen from being seen or
        // animated; results come only through the overridden hooks.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onSignInSuccess(String accessToken, String unionId) {
        LatteWeChatSign.getInstance().getSignInCallback().onSignInSuccess(accessToken,unionId);
    }

    @Override
    protected void onSignInFail() {
        LatteWeChatSign.getInstance().getSignInCallback().onSignInFail();
    }

    @Override
    protected void onShareSuccess() {
        final IWeChatShareCallback callback = LatteWeChat.getInstance().getShareCallback();
        callback.onShareInSuccess();
    }

    @Override
    protected void onShareFail() {
        Toast.makeText(WXEntryTemplate.this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onShareCancel() {
        Toast.makeText(WXEntryTemplate.this, R.string.errcode_cancel, Toast.LENGTH_SHORT).show();
    }
}
