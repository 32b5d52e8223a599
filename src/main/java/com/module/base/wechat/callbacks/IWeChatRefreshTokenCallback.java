/*
 * Reports a refreshed token and whether the caller should try again.
 */
package com.module.base.wechat.callbacks;

public interface IWeChatRefreshTokenCallback {
    void onRefreshResult(String token,boolean shouldRetry);
}
