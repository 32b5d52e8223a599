package com.module.shop.entity.newBean;

/**
 * List entry shared by the home, group-list and rush-purchase responses. Most counts and prices
 * arrive as strings.
 */
public class GoodsListBean {

    /**
     * rushId 抢购id
     * isStart 是否开始秒杀  0.未开始 1.开始秒杀
     * startSlotTime 开始时间
     * endSlotTime 结束时间
     * rushPrice 秒杀价格
     */
    public String goodsId;
    public String goodsCoverImg;
    public String goodsName;
    public String goodsIntro;
    public String tag;
    public String markingPrice;
    public String originalPrice;
    public String sellingNum;
    public String promotionType;
    public String promotionPrice;
    public String stockNum;
    public String promotionId;
    /**
     * This is an int here, while GoodsDetailBean keeps alreadyCollageNum as a string.
     */
    public int alreadyCollageNum;
    public int isStart;// 是否start 抢购   0未开始 1 开始
    public String collageId;
    public String endSlotTime;
    public Integer goodsType;
    public String startSlotTime;
    public String rushId;
    public String rushPrice;

}
