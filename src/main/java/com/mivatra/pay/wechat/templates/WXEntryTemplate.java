/*
 * A concrete WeChat entry activity that forwards results to shared handlers. Sign-in results go to
 * the LatteWeChatSign callback, mini-program payment responses go to the UnifyPayPlugin WeChat
 * listener, and share success goes to the LatteWeChat share callback. Share failure and cancel
 * only show a toast.
 */
package com.mivatra.pay.wechat.templates;

import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.mivatra.pay.wechat.BaseWXEntryActivity;
import com.module.base.R;
import com.module.base.wechat.LatteWeChat;
import com.module.base.wechat.LatteWeChatSign;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXEntryTemplate extends BaseWXEntryActivity {

  @Override
  protected void onResume() {
    super.onResume();
    // Finishes as soon as it resumes, so the activity never stays on screen.
    finish();
  }

  @Override
  protected void onSignInSuccess(String token, String userInfo) {
    // 用户授权登录成功回调
    LatteWeChatSign.getInstance().getSignInCallback().onSignInSuccess(token, userInfo);
  }

  @Override
  protected void onSignInFail() {
    // 用户授权登录失败回调
    LatteWeChatSign.getInstance().getSignInCallback().onSignInFail();
  }

  @Override
  protected void onPayResult(BaseResp resp) {
    // 微信小程序回调
    UnifyPayPlugin.getInstance(this).getWXListener().onResponse(this, resp);
  }

  @Override
  protected void onShareSuccess() {
    // 分享成功
    LatteWeChat.getInstance().getShareCallback().onShareInSuccess();
  }

  @Override
  protected void onShareFail() {
    // 分享失败
    Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onShareCancel() {
    // 分享取消
    Toast.makeText(this, R.string.errcode_cancel, Toast.LENGTH_SHORT).show();
  }
}
