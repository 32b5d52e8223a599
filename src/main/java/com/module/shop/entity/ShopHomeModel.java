/*
 * Response model for the shop home header, reached through data: lists of banners and place
 * images, one flash-sale block made of an info object and a goods list, and one group-buy goods
 * object. The nested types keep their fields private, with getters and no setters, while the four
 * DataBean fields are public.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

/**
 * Shop home header: banners, the six place images, the daily flash sale and the group-buy goods.
 */
public class ShopHomeModel extends BaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<BannerBean> banner;
        public List<PlaceImgBean> place_img;
        public PanicBuyingBean panic_buying;
        /**
         * group_goods is a single object, not a list, unlike banner and place_img.
         */
        public GroupGoodsBean group_goods;

        public static class GoodsInfoBean {
            private String goods_id;

            public String getGoods_id() {
                return goods_id;
            }
        }

        public static class BannerBean {
            private String ad_img_url;
            /**
             * goods_info has no initializer, so getGoods_info() returns null until it is set, and
             * a chained getGoods_id() call needs a check.
             */
            private GoodsInfoBean goods_info;

            public String getAd_img_url() {
                return ad_img_url;
            }

            public GoodsInfoBean getGoods_info() {
                return goods_info;
            }
        }

        public static class PlaceImgBean {
            private String ad_img_url;

            public String getAd_img_url() {
                return ad_img_url;
            }
        }

        public static class PanicBuyingBean {
            private PanicBuyingInfoBean panic_buying_info;
            private List<PanicBuyingGoodsBean> panic_buying_goods;

            public PanicBuyingInfoBean getPanic_buying_info() {
                return panic_buying_info;
            }

            public List<PanicBuyingGoodsBean> getPanic_buying_goods() {
                return panic_buying_goods;
            }

            public static class PanicBuyingInfoBean {
                /**
                 * start_hour and end_time are kept as raw strings; no parsing or time-zone
                 * handling happens here.
                 */
                private String start_hour;
                private String end_time;

                public String getStart_hour() {
                    return start_hour;
                }

                public String getEnd_time() {
                    return end_time;
                }
            }

            public static class PanicBuyingGoodsBean {
                private String goods_id;

                public String getGoods_id() {
                    return goods_id;
                }
            }
        }

        public static class GroupGoodsBean {
            private String goods_id;
            private String small_img_url;
            private String promotion_price;
            private String sale_price;
            /**
             * people_nums, like the prices, is a string, so any count comparison needs parsing
             * first.
             */
            private String people_nums;

            public String getGoods_id() {
                return goods_id;
            }

            public String getSmall_img_url() {
                return small_img_url;
            }

            public String getPromotion_price() {
                return promotion_price;
            }

            public String getSale_price() {
                return sale_price;
            }

            public String getPeople_nums() {
                return people_nums;
            }
        }
    }
}
