/*
 * Paged home list of goods: data holds the page fields and a GoodsListBean list, following the
 * sample in the comment below.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class ShopHomeBean extends BaseResponse {

    /**
     * data : {"currPage":1,"pageSize":10,"totalCount":4,"totalPage":1,"list":[{"goodsId":1,"goodsCoverImg":"xxx","goodsName":"xxx","goodsIntro":"xxx","tag":"xx","markingPrice":"xxx","sellingPrice":"xxx","sellingNum":"xxx","promotionType":1,"promotionPrice":"xxx","stockNum":xxx}]}
     */

    public DataBean data;


    /**
     * All page fields are ints here, while CollageListResponse and RushPurchasaResponse hold
     * totalCount as a String.
     */
    public static final class DataBean {
        /**
         * currPage : 1
         * pageSize : 10
         * totalCount : 4
         * totalPage : 1
         * list : [{"goodsId":1,"goodsCoverImg":"xxx","goodsName":"xxx","goodsIntro":"xxx","tag":"xx","markingPrice":"xxx","sellingPrice":"xxx","sellingNum":"xxx","promotionType":1,"promotionPrice":"xxx","stockNum":xxx}]
         */

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        /**
         * Items reuse GoodsListBean, the same item class as the group-buy and rush-purchase lists.
         */
        public List<GoodsListBean> list;

    }
}
