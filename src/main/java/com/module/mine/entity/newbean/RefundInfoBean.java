/*
 * Refund details for an order. The class is Serializable so it can be put into an Intent or
 * Bundle; the boxed time and amount fields may be null when the server omits them.
 */
package com.module.mine.entity.newbean;

import java.io.Serializable;

/**
 * 退款信息
 */
public class RefundInfoBean implements Serializable {
    public int status;//4 退款申请
    public Long appTime;//申请时间
    public Long refundTime;//退款时间
    public Double refundAmount;//退款金额
    public String refundReason;//退款原因
    /**
     * Primitive int, so an absent flag reads as 0.
     */
    public int financeRefundFlag;
}
