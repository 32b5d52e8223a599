package com.mivatra.pay.model;

/**
 * 电子券 路由地址
 */
public class EcTokenModel {

    /**
     * 路由地址
     */
    public String token;

    /**
     * 商户订单号
     */
    public String order_id;

    /**
     * 商户号
     */
    public String mchnt_cd;

    /**
     * 订单日期
     */
    public String order_date;

    /**
     * 订单过期时间
     */
    public String order_tm_end;

    /**
     * 订单开始时间
     */
    public String order_tm_start;

    /**
     * 付款金额
     */
    public Integer pay_amount;

    /**
     * 主题信息
     */
    public String goods_detail;

    /**
     * 商户流水号
     */
    public String out_trade_no;

    /**
     * 支付结果通知 地址
     */
    public String pay_notify;
}
