package com.module.base.wechat.callbacks;

/**
 * Reports a token check as two flags: whether the token is valid and whether it has expired.
 */
public interface IWeChatCheckTokenCallback {
    /**
     *
     * @param isValid：是否值
     * @param isExpired 是否过期
     */
    void onCheckResult(boolean isValid, boolean isExpired);
}
