/*
 * Singleton that runs the token side of WeChat sign-in: starting authorization, checking a stored
 * access token, refreshing it and fetching the user profile. Each request reports through a
 * callback field registered beforehand with the chained setters, so the callback must be set
 * before the request method is called, and a null callback drops the result. signIn writes its
 * one-time state to LatteWeChat.authState, so BaseWXEntryActivity verifies responses to either
 * class the same way. LatteWeChatSignHelper drives these calls in sequence.
 */
package com.module.base.wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.module.base.wechat.callbacks.IWeChatCheckTokenCallback;
import com.module.base.wechat.callbacks.IWeChatRefreshTokenCallback;
import com.module.base.wechat.callbacks.IWeChatSignInCallback;
import com.module.library.config.ConfigKeys;
import com.module.library.config.Latte;
import com.module.library.http.callback.IFailure;
import com.module.library.http.callback.ISuccess;
import com.module.library.http.retrofit.RestClient;
import com.module.library.utils.CheckUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * 微信
 */
public class LatteWeChatSign {

    /**
     * APP_ID 从配置中读取的微信appId
     */
    public static final String APP_ID = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
    /**
     * APP_SECRET 从配置中读取的微信APP_SECRET
     */
    public static final String APP_SECRET = (String) Latte.getConfiguration(ConfigKeys.WE_CHAT_APP_SECRET);

    /**
     * Compared with the errcode of a refresh response; a match is reported as a completed request
     * with no new token.
     */
    public static final String ERROR_TYPE = "40030";

    private static final SecureRandom STATE_RANDOM = new SecureRandom();

    /**
     * Separate from LatteWeChat's API object, but created and registered with the same APP_ID.
     */
    private final IWXAPI WXAPI;

    private LatteWeChatSign() {
        WXAPI = WXAPIFactory.createWXAPI(Latte.getApplicationContext(), APP_ID, true);
        WXAPI.registerApp(APP_ID);
    }

    /**
     * Same lazy holder pattern as in LatteWeChat: the instance and its registration are made on
     * the first getInstance call.
     */
    private static final class Holder {
        private static final LatteWeChatSign INSTANCE = new LatteWeChatSign();
    }

    public static LatteWeChatSign getInstance() {
        return Holder.INSTANCE;
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }

    /**
     * 微信授权登录的回调
     */
    private IWeChatSignInCallback mSignInCallback = null;

    /**
     * 微信检查Token是否可用的回调
     */
    private IWeChatCheckTokenCallback mCheckTokenCallback = null;

    /**
     * 微信刷新Token是否可用的回调
     */
    private IWeChatRefreshTokenCallback mRefreshTokenCallback = null;

    /**
     * Each setter replaces the single stored callback and returns this for chaining, so only the
     * latest registration is notified.
     */
    public LatteWeChatSign onSignSuccess(IWeChatSignInCallback callback) {
        this.mSignInCallback = callback;
        return this;
    }

    public IWeChatSignInCallback getSignInCallback() {
        return mSignInCallback;
    }

    /**
     * 当前的token是否有效回调
     *
     * @param callback  IWeChatCheckTokenCallback
     * @return LatteWeChatSign
     */
    public LatteWeChatSign onCheckTokenCallback(IWeChatCheckTokenCallback callback) {
        this.mCheckTokenCallback = callback;
        return this;
    }


    /**
     * 刷新token的回调
     *
     * @param callback IWeChatRefreshTokenCallback
     * @return LatteWeChatSign
     */
    public LatteWeChatSign onRefreshTokenCallback(IWeChatRefreshTokenCallback callback) {
        this.mRefreshTokenCallback = callback;
        return this;
    }

    /**
     * 调用微信登录，进行授权操作
     */
    public final void signIn() {
        //发送授权请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        final String state = new BigInteger(130, STATE_RANDOM).toString(32);
        // Written to the field BaseWXEntryActivity reads, so sign-ins started here pass the same
        // one-time state check as those from LatteWeChat.signIn.
        LatteWeChat.authState = state;
        req.state = state;
        WXAPI.sendReq(req);
        //授权接口的回调接着去WXEntryActivity
    }

    /**
     * 验证access_token是否失效
     *
     * @param access_token String
     * @param openID       String
     */
    public void checkAccessToken(String access_token, String openID) {
        // Results map to onCheckResult(isAvailable, isCheckTokenSuccess): empty body gives (false,
        // false), errcode 0 gives (true, true), any other or missing errcode gives (false, true),
        // and transport failure gives (false, false).
        RestClient.builder()
                .url("https://api.weixin.qq.com/sns/auth?access_token=" + access_token + "&openid=" + openID)
                .success(response -> {
                    if (CheckUtil.isEmpty(response)) {
                        if (mCheckTokenCallback != null) {
                            mCheckTokenCallback.onCheckResult(false, false);
                        }
                    } else {
                        final JSONObject authObj = JSON.parseObject(response);
                        final String errcode = authObj.getString("errcode");
                        // The literal is compared first, so a missing errcode simply counts as an
                        // invalid token.
                        if ("0".equals(errcode)) {
                            if (mCheckTokenCallback != null) {
                                mCheckTokenCallback.onCheckResult(true, true);
                            }
                        } else {
                            if (mCheckTokenCallback != null) {
                                mCheckTokenCallback.onCheckResult(false, true);
                            }
                        }
                    }
                })
                .failure(() -> {
                    //只有发生错误的时候才会调用此方法（异常）
                    if (mCheckTokenCallback != null) {
                        mCheckTokenCallback.onCheckResult(false, false);
                    }
                })
                .build()
                .get();
    }


    public void refreshAccessToken(String refreshToken) {
        // The local APP_ID hides the field but reads LatteWeChat.APP_ID, which comes from the same
        // configuration key.
        final String APP_ID = LatteWeChat.APP_ID;

        // Results map to onRefreshResult(token, isRefreshTokenSuccess): an empty body or a failure
        // gives (null, false), an errcode equal to ERROR_TYPE gives (null, true), and anything
        // else passes access_token, possibly null, with true.
        RestClient
                .builder()
                .url("https://api.weixin.qq.com/sns/oauth2/refresh_token?refresh_token=" + refreshToken + "&grant_type=refresh_token" + "&appid=" + APP_ID)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        if (CheckUtil.isEmpty(response)) {
                            if (mRefreshTokenCallback != null) {
                                mRefreshTokenCallback.onRefreshResult(null, false);
                            }
                        } else {
                            final JSONObject authObj = JSON.parseObject(response);
                            final String errcode = authObj.getString("errcode");
                            final String newAccessToken = authObj.getString("access_token");
                            if (ERROR_TYPE.equals(errcode)) {
                                if (mRefreshTokenCallback != null) {
                                    mRefreshTokenCallback.onRefreshResult(null, true);
                                }
                            } else {
                                if (mRefreshTokenCallback != null) {
                                    mRefreshTokenCallback.onRefreshResult(newAccessToken, true);
                                }
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        //只有发生错误的时候才会调用此方法（异常）
                        if (mRefreshTokenCallback != null) {
                            mRefreshTokenCallback.onRefreshResult(null, false);
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取微信用户信息
     *
     * @param access_token 先前保存的access_token
     * @param openID       先前保存的openID
     */
    public void getWeChatUserInfo(String access_token, String openID) {

        // On success the raw profile body goes to onSignInSuccess with the token that was used,
        // and its content is not inspected; only a transport failure reports onSignInFail.
        RestClient
                .builder()
                .url("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openID + "&lang=zh_CN")
                .success(response -> {
                    if (mSignInCallback != null) {
                        mSignInCallback.onSignInSuccess(access_token, response);
                    }
                })
                .failure(() -> {
                    if (mSignInCallback != null) {
                        mSignInCallback.onSignInFail();
                    }

                })
                .build()
                .get();
    }
}
