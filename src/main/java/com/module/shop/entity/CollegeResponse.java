/*
 * Models a list of group-buy entries, each with order, team and price fields plus a nested goods
 * record. Unlike most replies in this package it extends BaseResponse from the bean package rather
 * than BaseApiBean, and its field names are camelCase.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * @Description 拼团
 */

public class CollegeResponse extends BaseResponse {


    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        /**
         * One entry. collageStatus and surplusNum are ints and read 0 when unset; the rest,
         * including prices and times, are strings that callers must parse themselves.
         */
        public static class ListBean {

            public String teamId;
            public String goodsId;
            public String orderId;
            public String orderNo;
            public String collageId;
            public String collagePrice;
            public String promotionPrice;
            public String markingPrice;
            public String collageLaunchTime;
            public String joinTime;
            public int collageStatus;
            /**
             * Nested goods record; it also has collagePrice and markingPrice fields, so the entry
             * and its goods each carry a price under the same name.
             */
            public GoodsInfoBean goodsInfo;

            public int surplusNum;//剩余数量

            /**
             * Shares its simple name with CollegeDetailResponse.DataBean.GoodsInfoBean but is a
             * different type, so imports and references need the outer class to tell the two
             * apart.
             */
            public static class GoodsInfoBean {

                public String goodsId;
                public String goodsCode;
                public String goodsName;
                public String goodsCoverImg;
                public String goodsIntro;
                public String specs;
                public String unit;
                public String goodsCarousel;
                public String goodsSellStatus;
                public String sellingPrice;
                public String markingPrice;
                public String originalPrice;
                public String tagId;
                public String tagName;
                public String goodsCategoryId;
                public String firstCategory;
                public String firstCategoryName;
                public String secondCategory;
                public String secondCategoryName;
                public String freightId;
                public String freightName;
                public String stockCountType;
                public String stockNum;
                public String warningStock;
                public String pickType;
                public String sellingType;
                public String weight;
                public String videoUrl;
                public String goodsDetailContent;
                public String createTime;
                public String createUser;
                public String updateTime;
                public String updateUser;
                public String contentType;
                public String alreadyCollageNum;
                public String collagePrice;
                public String sellingNum;
                public String sellingTime;
                public String storeId;

            }
        }


    }
}
