/*
 * Integer codes for order kinds, 1 to 4, each unique.
 */
package com.module.shop.order.detail.constants;

public class OrderDetailConstants {
    /**
     * 普通订单
     */
    public static final int NORMAL_CONFIRM = 1;
    /**
     * 组队中订单
     */
    public static final int COLLEGE_SELF_CONFIRM = 2;
    /**
     * 组队成功的订单
     */
    public static final int COLLEGE_OTHER_CONFIRM = 3;
    /**
     * 商城活动
     */
    public static final int ACTIVITY_CONFIRM = 4;
}
