/*
 * Holds the string codes for goods sale state and goods type, plus two purchase checks: which
 * types carry a per-item quantity cap, and whether a requested count stays within a cap, with a
 * toast when it does not.
 */
package com.module.shop.goods.detail;

import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;

import java.text.MessageFormat;

public class GoodsTypeConstant {

    public static final String GOODS_SALE_ONLINE = "0";
    /**
     * 商品可售
     */
    public static final String GOODS_SALE_NORMAL = "1";

    /**
     * 普通商品
     */
    public static final String NORMAL_GOODS = "0";

    /**
     * 秒杀商品
     */
    public static final String KILL_GOODS = "1";

    /**
     * 专区商品
     */
    public static final String COLLEGE_GOODS = "2";

    /**
     * 新人专享
     */
    public static final String NEW_CLIENT_GOODS = "3";

    /**
     * 热点秒杀
     */
    public static final String SHIPPING_GOODS = "4";

    /**
     * 超值特惠
     */
    public static final String DISCOUNT_GOODS = "5";


    /**
     * Returns true for types 1, 2, 3 and 5; normal goods (0) and type 4 return false. goods_type
     * must be non-null, because equals is called on it.
     */
    public static boolean isMaxLimitGoods(String goods_type){
        return goods_type.equals(KILL_GOODS)
                || goods_type.equals(COLLEGE_GOODS)
                || goods_type.equals(NEW_CLIENT_GOODS)
                || goods_type.equals(DISCOUNT_GOODS);
    }

    /**
     * A count equal to the limit passes. If limit converts to 3, buying 3 returns true, while
     * buying 4 shows the limit toast and returns false.
     */
    public static boolean isEnableBuy(int buyCount,String limit){
        //验证商品购买数量限制
        if (buyCount > CheckUtil.intValue(limit)){
            AlertUtil.showShort(MessageFormat.format("此商品限购{0}件哦~",limit));
            return false;
        }
        return true;
    }
}
