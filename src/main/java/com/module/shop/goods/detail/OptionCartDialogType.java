package com.module.shop.goods.detail;

/**
 * Purchase modes; each constant's trailing comment names the flow it selects.
 */
public enum OptionCartDialogType {

    JOIN_CART,  //加入购物车
    BUY_NORMAL,  //普通、秒杀商品购买

    BUY_COLLEGE_SINGLE,//专区商品购买
    BUY_COLLEGE_GROUP,//专区商品发起拼团
    BUY_COLLEGE_OTHER,//参与他人拼团

}
