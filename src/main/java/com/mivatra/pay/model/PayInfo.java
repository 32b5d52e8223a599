package com.mivatra.pay.model;

/**
 * 支付对象
 */
public class PayInfo {

    /**
     * 版本号
     */
    public String version;

    /**
     * 签名类型
     */
    public String signtype;

    /**
     * 应用编号
     */
    public String appid;

    /**
     * 请求流水号
     */
    public String reqsn;

    /**
     * 支付类型
     */
    public String paytype;

    /**
     * 签名信息
     */
    public String sign;

    /**
     * 交易商品描述
     */
    public String body;

    /**
     * 商户号
     */
    public String cusid;

    /**
     * 交易金额
     */
    public String trxamt;

    /**
     * 交易通知 地址
     */
    public String notify_url;

    /**
     * 随机字符串
     */
    public String randomstr;

}
