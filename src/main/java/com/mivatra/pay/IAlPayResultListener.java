package com.mivatra.pay;

/**
 * 支付的回调接口
 */
public interface IAlPayResultListener {
    /**
     * 支付成功
     */
    void onPaySuccess();

    /**
     * 重复请求
     */
    void onPaying();

    /**
     * 用户主动取消
     */
    void onPayCancel();

    /**
     * 订单支付失败
     */
    void onPayFail();

    /**
     * 网络连接错误
     */
    void onPayConnectError();
}
