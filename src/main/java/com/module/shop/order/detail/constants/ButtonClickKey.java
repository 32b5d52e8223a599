package com.module.shop.order.detail.constants;

/**
 * 类描述：订单详情按钮事件
 */
public class ButtonClickKey {
    /**
     * 立即支付
     */
    public static final int action_pay = 1;
    /**
     * 再次购买
     */
    public static final int action_buy_again = 2;
    /**
     * 提醒发货
     */
    public static final int action_remind_send = 3;
    /**
     * 确认收货
     */
    public static final int action_confirm_take = 4;


    /**
     * 查看发货
     */
    public static final int action_left_look_ship = 4;

    /**
     * 申请售后
     */
    public static final int action_left_after_service = 3;


    /**
     * 取消订单
     */
    public static final int action_left_cancel_order = 1;
    /**
     * 删除订单
     */
    public static final int action_left_delete_order = 2;

    /**
     * 删除按钮事件
     */
    public static final int action_delete_order = 5;


    /**
     * 申请退货
     */
    public static final int action_left_apply_return = 5;

    /**
     * 取消退货
     */
    public static final int action_left_cancel_return = 6;

    /**
     * 邀请好友助力
     */
    public static final int action_invite_friend = 6;
    /**
     * 再次参加学院拼团
     */
    public static final int action_college_again = 7;


    /**
     * 导航
     */
    public static final int action_map = 8;


}
