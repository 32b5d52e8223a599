/*
 * Base activity that receives WeChat SDK responses and turns them into share or sign-in outcomes
 * for subclasses. onResp splits on the response type: share results go to onShareSuccess,
 * onShareCancel or onShareFail, and every other type is handled as an authorization result. A
 * successful authorization is checked against the one-time state in LatteWeChat.authState, then
 * exchanged for tokens by getAuth. getAuth saves those tokens to WeChatPreference before
 * getUserInfo fetches the profile. Each failure along that chain ends in onSignInFail, and only a
 * completed profile request reaches onSignInSuccess.
 */
package com.module.base.wechat;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.module.base.storage.WeChatPreference;
import com.module.library.http.callback.IError;
import com.module.library.http.callback.IFailure;
import com.module.library.http.callback.ISuccess;
import com.module.library.http.retrofit.RestClient;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 接收微信分享和授权登录回调的基础Activity
 */
public abstract class BaseWXEntryActivity extends BaseWXActivity {

    /**
     * 微信分享成功
     */
    private static final int WX_SHARE_SUCCESS = 0;

    /**
     * 微信分享取消
     */
    private static final int WX_SHARE_CANCEL = -2;

    /**
     * 微信分享失败
     */
    private static final int WX_SHARE_FAIL = -1;

    /**
     * Left empty, so requests that WeChat sends to the app have no effect here.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("TAG", "BaseWXEntryActivity===errCode" + resp.errCode + "--getTyp====" + resp.getType() + "----errorMsg==" + resp.errStr);
        // Share responses are told apart by type; any other type, authorization included, falls to
        // the else branch.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {//分享消息的回调

            // Codes follow the constants above: 0 success, -2 cancel, -1 failure; any other share
            // code produces no callback.
            switch (resp.errCode) {
                case WX_SHARE_SUCCESS://微信分享成功
                    onShareSuccess();
                    break;
                case WX_SHARE_CANCEL://微信取消分享
                    onShareCancel();
                    break;
                case WX_SHARE_FAIL://微信分享失败
                    onShareFail();
                    break;
            }
        } else {
            switch (resp.errCode) {


                // Denial and user cancellation both end the sign-in attempt; unlisted codes fall
                // to default and produce no callback at all.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //发送取消
                    onSignInFail();
                    break;

                case BaseResp.ErrCode.ERR_OK:
                    // The cast relies on a non-share response with ERR_OK being an authorization
                    // response.
                    final SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    final String expectedState = LatteWeChat.authState;
                    // The stored state is cleared before the comparison, so each value is accepted
                    // once: a repeated or late callback finds null and fails.
                    LatteWeChat.authState = null;
                    // A null expected state, meaning no pending signIn or one already consumed, or
                    // any mismatch, including a null authResp.state, counts as failure.
                    if (expectedState == null || !expectedState.equals(authResp.state)) {
                        onSignInFail();
                        break;
                    }
                    // The token-exchange request combines the configured app credentials with the
                    // one-time code returned by WeChat.
                    final StringBuilder authUrl = new StringBuilder();
                    final String code = authResp.code;
                    authUrl
                            .append("https://api.weixin.qq.com/sns/oauth2/access_token?")
                            .append("appid=").append(LatteWeChat.APP_ID)
                            .append("&secret=").append(LatteWeChat.APP_SECRET)
                            .append("&code=").append(code)
                            .append("&grant_type=authorization_code");
                    getAuth(authUrl.toString());
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 微信分享成功
     */
    protected abstract void onShareSuccess();

    /**
     * 微信分享取消
     */
    protected abstract void onShareCancel();

    /**
     * 微信授权失败
     */
    protected abstract void onSignInFail();

    /**
     * 微信分享失败
     */
    protected abstract void onShareFail();


    /**
     * 微信授权登录成功
     *
     * @param access_token 微信token
     * @param userInfo     微信用户信息
     */
    protected abstract void onSignInSuccess(String access_token, String userInfo);

    /**
     * Exchanges the authorization code for tokens, stores them, then chains into getUserInfo; a
     * transport failure ends in onSignInFail.
     */
    private void getAuth(String url) {
        RestClient
                .builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject authObj = JSON.parseObject(response);
                        final String access_token = authObj.getString("access_token");
                        final String openid = authObj.getString("openid");
                        // A reply lacking access_token or openid, such as an error body, stops the
                        // chain before anything is stored.
                        if (access_token == null || openid == null) {
                            onSignInFail();
                            return;
                        }
                        final String refresh_token = authObj.getString("refresh_token");
                        authObj.getString("unionid");
                        // Saving happens before the profile request, so LatteWeChatSignHelper can
                        // reuse these values on a later sign-in even if that request fails.
                        WeChatPreference.getInstance().saveWeChatAccessToken(access_token);
                        WeChatPreference.getInstance().saveWeChatRefreshToken(refresh_token);//刷新access_token的键值
                        WeChatPreference.getInstance().saveWeChatOpenId(openid);
                        final StringBuilder userInfoUrl = new StringBuilder();
                        final String lang = "zh_CN";
                        userInfoUrl
                                .append("https://api.weixin.qq.com/sns/userinfo?")
                                .append("access_token=").append(access_token)
                                .append("&openid=").append(openid)
                                .append("&lang=").append(lang);
                        getUserInfo(access_token, userInfoUrl.toString());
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

    /**
     * The profile body is handed to onSignInSuccess as a raw string together with the token;
     * failure and error callbacks both end in onSignInFail.
     */
    private void getUserInfo(String access_token, String url) {
        RestClient
                .builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        onSignInSuccess(access_token, response);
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
}
