package com.module.shop.entity.newBean;

import java.util.List;

/**
 * describe:商品详情
 **/
public class GoodsDetailBean {

    public String goodsId;
    public String goodsName;
    public String goodsIntro;
    public List<String> goodsCarouselList;
    public String goodsCoverImg;
    public String specs;
    public int stockNum;
    public int saleNum;
    public String tag;
    public String sellingPrice;
    public String markingPrice;
    public String originalPrice;
    public String promotionId;
    public String promotionPrice;
    /**
     * This is a string here, while CartBean holds promotionType as an int.
     */
    public String promotionType;//promotionType 营销活动的类型 1.拼团 2秒杀 3砍价
    public Integer goodsType;
    public int rushStart;
    public Integer limitedNum;
    public String goodsDetailContent;
    /**
     * Open groups, each with the same type that CollegeDetailResponse returns.
     */
    public List<DetailCollegePeopleBean> teamList;
    public String collageNum;
    public String alreadyCollageNum;
    public String finallyPrice;
    /**
     * promotionId 活动id
     * goodsName 商品名称
     * goodsIntro 商品详细
     * goodsCarouselList 轮播图
     * goodsCoverImg 商品图片
     * specs 规格
     * stockNum 库存
     * sellingPrice 售价
     * markingPrice 吊牌价
     * promotionPrice 营销价
     * collageNum 开团需要的人数
     * alreadyCollageNum 已开团人数
     * systemTime; 当前系统时间
     */

    public String sellAddress;//商家地址

    public String sellAddressCode;//商家地址的code

    public int surplusStockNum;//剩余可购买数量
    public String systemTime; // 当前系统时间
    public long surplusMills;


    /**
     * The selected purchase quantity starts at 1. Unlike the public response fields, it is private
     * with accessors.
     */
    private int num = 1;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int isCollect; // 1.已经收藏 0 未收藏


}
