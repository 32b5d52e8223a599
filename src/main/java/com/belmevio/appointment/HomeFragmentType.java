/*
 * Names the three child screens the appointment home can show.
 */
package com.belmevio.appointment;

public enum HomeFragmentType {
    NEW_CLIENT_SHOP_FRAGMENT,//新店选择
    OLD_CLIENT_ORDER_DETAIL,//老顾客店铺
    NEW_CLIENT_ORDER_DETAIL//新顾客店铺预约详情
}
