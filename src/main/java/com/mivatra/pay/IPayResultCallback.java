/*
 * Payment outcome contract: success with a code and message, failure with a message, or
 * cancellation.
 */
package com.mivatra.pay;

/**
 * 支付结果回调
 */
public interface IPayResultCallback {
    void onPaySuccess(String resultCode, String resultMsg);

    void onPayFail(String msg);

    void onPayCancel();
}
