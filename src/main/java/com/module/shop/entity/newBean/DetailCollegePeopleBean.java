/*
 * Describes one group-buy team: ids, slots left, end time, milliseconds left, status, members and
 * the goods. CollegeListAutoPollAdapter reads surplusNum, surplusMills and personnels, and may
 * append a placeholder member to personnels, so the object changes after it arrives.
 */
package com.module.shop.entity.newBean;

import java.util.List;

/**
 * describe:拼团信息
 **/
public class DetailCollegePeopleBean {

    public String collageId;
    /**
     * The adapter unboxes this to int, so it must be non-null whenever a team is shown.
     */
    public Integer surplusNum;
    public String id;
    public String collageEndTime;
    /**
     * Must be non-null for display; the adapter may append one placeholder entry with isUnknown
     * set.
     */
    public List<PersonnelsBean> personnels;
    public Integer collageStatus;
    public long surplusMills;
    public GoodsInfoVoBean goodsInfoVo;

    public static class PersonnelsBean {
        public String userId;
        public String userImg;
        public String userName;
        /**
         * True only on the placeholder the adapter adds; such entries have no userId and show a
         * default avatar.
         */
        public boolean isUnknown;
        public Integer captainFlag;
    }

    /**
     * Every field is a String, including the counts and prices.
     */
    public static class GoodsInfoVoBean {
        public String goodsId;
        public String goodsCode;
        public String goodsCoverImg;
        public String firstCategory;
        public String secondCategory;
        public String goodsCategoryId;
        public String goodsName;
        public String contentType;
        public String goodsIntro;
        public String pickType;
        public String specs;
        public String goodsCarousel;
        public String goodsDetailContent;
        public String sellingPrice;
        public String markingPrice;
        public String stockCountType;
        public String stockNum;
        public String storeId;
        public String warningStock;
        public String sellingType;
        public String tagId;
        public String weight;
        public String goodsSellStatus;
        public String createTime;
        public String createUser;
        public String updateTime;
        public String updateUser;
        public String videoUrl;
        public String sellingNum;
        public String firstCategoryName;
        public String secondCategoryName;

        public String tagName;
        public String unit;
        public String freightId;
        public String freightName;
        public String sellingTime;
        public String alreadyCollageNum;
        public String originalPrice;
        public String promotionPrice;
        public String collagePrice;


    }
}
