/*
 * Receives WeChat SDK responses and routes them by type. A mini-program launch response goes to
 * onPayResult, and a send-message response is mapped by errCode to the share hooks. Every other
 * type is treated as a login: on success the authorization code is exchanged for tokens over HTTP,
 * and the tokens and openid are stored in WeChatPreference. A second request then fetches the user
 * profile, and both requests report through onSignInSuccess or onSignInFail. Subclasses supply all
 * six abstract hooks.
 */
package com.mivatra.pay.wechat;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.module.base.storage.WeChatPreference;
import com.module.base.wechat.BaseWXActivity;
import com.module.base.wechat.LatteWeChat;
import com.module.library.http.callback.IError;
import com.module.library.http.callback.IFailure;
import com.module.library.http.callback.ISuccess;
import com.module.library.http.retrofit.RestClient;
import com.module.library.utils.LatteLogger;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 具体的微信入口
 */
public abstract class BaseWXEntryActivity extends BaseWXActivity {

  private static final String TAG = BaseWXEntryActivity.class.getSimpleName();

  /**
   * Share errCode values are 0 for success, -1 for failure and -2 for cancel; the switch ignores
   * any other code.
   */
  private static final int WX_SHARE_SUCCESS = 0;
  private static final int WX_SHARE_FAIL = -1;
  private static final int WX_SHARE_CANCEL = -2;


  /**
   * Requests sent from WeChat into the app are ignored.
   */
  @Override
  public void onReq(BaseReq baseReq) {

  }

  @Override
  public void onResp(BaseResp resp) {
    // 微信小程序支付回调
    if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
      final WXLaunchMiniProgram.Resp wxLaunchResponse = (WXLaunchMiniProgram.Resp) resp;
      final String extraData = wxLaunchResponse.extMsg;
      Log.d(TAG, "onResp   ---   " + extraData);
      Log.d(TAG, "onResp   ---   errStr：" + resp.errStr + " --- errCode： " + resp.errCode + " --- transaction： " + resp.transaction + " --- openId：" + resp.openId + " --- extMsg：" + wxLaunchResponse.extMsg);
      // extMsg and the other fields are only logged; the whole response object is passed on
      // unchanged.
      onPayResult(resp);
    } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
      // 分享回调
      switch (resp.errCode) {
        case WX_SHARE_SUCCESS:
          onShareSuccess();
          break;
        case WX_SHARE_FAIL:
          onShareFail();
          break;
        case WX_SHARE_CANCEL:
          onShareCancel();
          break;
        default:
          break;
      }
    } else {
      // Any response type other than the two above reaches this switch as a login, so an ERR_OK
      // response is cast to SendAuth.Resp.
      switch (resp.errCode) {
          //授权成功
        case BaseResp.ErrCode.ERR_OK:
          final SendAuth.Resp authResponse = (SendAuth.Resp) resp;
          final String authCode = authResponse.code;
          final StringBuilder authUrlSb = new StringBuilder();
          // Builds the OAuth token-exchange GET URL from the app id, app secret and the one-time
          // code returned by WeChat.
          authUrlSb.append("https://api.weixin.qq.com/sns/oauth2/access_token?")
              .append("appid=")
              .append(LatteWeChat.APP_ID)
              .append("&secret=")
              .append(LatteWeChat.APP_SECRET)
              .append("&code=")
              .append(authCode)
              .append("&grant_type=authorization_code");
          // Logs only the endpoint, which keeps the query with the secret and code out of the log.
          LatteLogger.d("authUrl", "https://api.weixin.qq.com/sns/oauth2/access_token");
          getAuth(authUrlSb.toString());
          break;
          //用户取消
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          // Cancel and denial both end sign-in through the same failure hook; other error codes
          // produce no callback at all.
          onSignInFail();
          break;
          //授权被拒绝
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
          onSignInFail();
          break;
        default:
          break;
      }
    }
  }

  private void getAuth(String authUrl) {
    //请求
    RestClient.builder()
        .url(authUrl)
        .success(new ISuccess() {
          @Override
          public void onSuccess(String response) {
            final JSONObject authObject = JSON.parseObject(response);
            final String access_token = authObject.getString("access_token");
            final String openid = authObject.getString("openid");
            // A reply missing either access_token or openid ends sign-in as failed before anything
            // is stored.
            if (access_token == null || openid == null) {
              onSignInFail();
              return;
            }
            final String refresh_token = authObject.getString("refresh_token");
            authObject.getString("unionid");
            // Tokens and openid are saved before the profile request, so they stay stored even if
            // that request later fails.
            WeChatPreference.getInstance().saveWeChatAccessToken(access_token);
            WeChatPreference.getInstance().saveWeChatRefreshToken(refresh_token);
            WeChatPreference.getInstance().saveWeChatOpenId(openid);
            final StringBuilder userInfoAuthUrlSb = new StringBuilder();
            // The profile URL reuses the token and openid just received and asks for zh_CN fields.
            userInfoAuthUrlSb.append("https://api.weixin.qq.com/sns/userinfo?")
                .append("access_token=")
                .append(access_token)
                .append("&openid=")
                .append(openid)
                .append("&lang=")
                .append("zh_CN");
            LatteLogger.d("userInfoUrl", "https://api.weixin.qq.com/sns/userinfo");
            // The access token is carried along so the success hook receives it next to the
            // profile.
            getUserInfo(access_token, userInfoAuthUrlSb.toString());
          }
        })
        .failure(new IFailure() {
          @Override
          public void onFailure() {
            onSignInFail();
          }
        })
        .build()
        .get();
  }

  private void getUserInfo(final String access_token, String userInfoAuthUrl) {
    //请求
    RestClient.builder()
        .url(userInfoAuthUrl)
        .success(new ISuccess() {
          @Override
          public void onSuccess(String userInfoAuth) {
            // Passes the profile body on as the raw response string, without parsing it.
            onSignInSuccess(access_token, userInfoAuth);
          }
        })
        .failure(new IFailure() {
          @Override
          public void onFailure() {
            onSignInFail();
          }
        })
        .error(new IError() {
          @Override
          public void onError(int code, String msg) {
            onSignInFail();
          }
        })
        .build()
        .get();
  }

  /**
   * Receives the access token and the raw user-info JSON string.
   */
  protected abstract void onSignInSuccess(String token, String userInfo);

  protected abstract void onSignInFail();

  protected abstract void onPayResult(BaseResp resp);

  protected abstract void onShareSuccess();

  protected abstract void onShareFail();

  protected abstract void onShareCancel();
}
