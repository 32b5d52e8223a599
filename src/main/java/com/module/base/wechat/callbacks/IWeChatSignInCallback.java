/*
 * Reports a sign-in result: two id strings on success, nothing on failure.
 */
package com.module.base.wechat.callbacks;

public interface IWeChatSignInCallback {
    void onSignInSuccess(String openID,String unionID);

    void onSignInFail();
}
