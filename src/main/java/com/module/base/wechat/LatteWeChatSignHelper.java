/*
 * Chooses a route to a signed-in WeChat user from the tokens in WeChatPreference: reuse a valid
 * access token, refresh an invalid one, or start a new authorization. signInWithWeChat reads the
 * stored values once, then chains LatteWeChatSign calls through nested callbacks. Every route
 * registers authSignCallback, so results funnel into the single final callback set by
 * onSignSuccess.
 */
package com.module.base.wechat;

import com.module.base.storage.WeChatPreference;
import com.module.base.wechat.callbacks.IWeChatCheckTokenCallback;
import com.module.base.wechat.callbacks.IWeChatRefreshTokenCallback;
import com.module.base.wechat.callbacks.IWeChatSignInCallback;
import com.module.library.utils.CheckUtil;

/**
 * 封装：有效减少冗余代码
 * 微信授权登录的帮助类
 */
public class LatteWeChatSignHelper {

    private static final class Holder {
        private static final LatteWeChatSignHelper INSTANCE = new LatteWeChatSignHelper();
    }

    public static LatteWeChatSignHelper getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 最终的登录回调
     */
    private IWeChatSignInCallback mSignInFinalCallback = null;

    public LatteWeChatSignHelper onSignSuccess(IWeChatSignInCallback callback) {
        this.mSignInFinalCallback = callback;
        return this;
    }

    /**
     * Wraps the final callback: a null profile body becomes a failure, and with no final callback
     * set the result is dropped.
     */
    private final IWeChatSignInCallback authSignCallback = new IWeChatSignInCallback() {
        @Override
        public void onSignInSuccess(String accessToken, String userInfo) {
            if (userInfo == null) {
                if (mSignInFinalCallback != null) {
                    mSignInFinalCallback.onSignInFail();
                }
            } else {
                //传递回去
                if (mSignInFinalCallback != null) {
                    mSignInFinalCallback.onSignInSuccess(accessToken, userInfo);
                }
            }
        }

        @Override
        public void onSignInFail() {
            if (mSignInFinalCallback != null) {
                mSignInFinalCallback.onSignInFail();
            }
        }
    };


    public final void signInWithWeChat() {
        //先判断是否已经有access_token
        final String accessToken = WeChatPreference.getInstance().getWeChatAccessToken();
        final String refreshToken = WeChatPreference.getInstance().getWeChatRefreshToken();
        final String openID = WeChatPreference.getInstance().getWeChatOpenId();
        // Without both an access token and an openid the token cannot be checked, so authorization
        // starts at once; a missing refresh token alone does not trigger this.
        if (CheckUtil.isEmpty(accessToken) || CheckUtil.isEmpty(openID)) {
            LatteWeChatSign.getInstance()
                    .onSignSuccess(authSignCallback)
                    .signIn();
        } else {
            LatteWeChatSign.getInstance().onCheckTokenCallback(new IWeChatCheckTokenCallback() {
                @Override
                public void onCheckResult(boolean isAvailable, boolean isCheckTokenSuccess) {
                    //检测是否有效，然后使已有的token有效
                    if (isCheckTokenSuccess && isAvailable) {//能够检测且Token可用
                        // A stored token is reused only when the check completed and reported it
                        // valid; a check that could not run counts as invalid.
                        LatteWeChatSign
                                .getInstance()
                                .onSignSuccess(authSignCallback)
                                .getWeChatUserInfo(accessToken, openID);
                    } else {//无法检测或Token失效
                        // With no refresh token stored, a new authorization is the only route
                        // left.
                        if (CheckUtil.isEmpty(refreshToken)) {
                            //需要重新登录授权
                            LatteWeChatSign
                                    .getInstance()
                                    .onSignSuccess(authSignCallback)
                                    .signIn();
                        } else {
                            //刷新token
                            LatteWeChatSign.getInstance().onRefreshTokenCallback(new IWeChatRefreshTokenCallback() {
                                @Override
                                public void onRefreshResult(String newAccessToken, boolean isRefreshTokenSuccess) {
                                    // A refresh counts only when it completed with a non-empty
                                    // token; the ERROR_TYPE reply and an empty token both lead to
                                    // reauthorization.
                                    if (isRefreshTokenSuccess && !CheckUtil.isEmpty(newAccessToken)) {
                                        //token有效重新保存token
                                        WeChatPreference.getInstance().saveWeChatAccessToken(newAccessToken);
                                        // Only the new access token is saved; the stored refresh
                                        // token and openid stay as they were.
                                        LatteWeChatSign.getInstance().onSignSuccess(authSignCallback).getWeChatUserInfo(newAccessToken, openID);
                                    } else {
                                        //重新授权登录
                                        LatteWeChatSign.getInstance().onSignSuccess(authSignCallback).signIn();
                                    }
                                }
                            }).refreshAccessToken(refreshToken);
                        }
                    }
                }
            }).checkAccessToken(accessToken, openID);

        }
    }

}
