/*
 * A single notification, carrying no data, that a share has succeeded.
 */
package com.module.base.wechat.callbacks;

/**
 * 说明: 分享成功
 */

public interface IWeChatShareCallback {
    void onShareInSuccess();
}
