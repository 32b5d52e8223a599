/*
 * Models the reply for one group-buy group: the group's state, the goods it sells, its member
 * rows, and self_join_status for the requesting user. Every value is a string except the
 * isWaitPeople flag on each member row.
 */
package com.module.shop.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class CollegeDetailResponse extends BaseApiBean {

    public DataBean data;

    public static class DataBean {


        public PromotionGroupBean promotion_group;
        public GoodsInfoBean goods_info;
        public List<GroupUserBean> group_user;
        public String self_join_status;

        public static class PromotionGroupBean {

            public String promotion_group_id;
            public String promotion_id;
            public String end_time;
            public String group_surplus_people;
            public String group_end_time;
            public String group_status;

        }

        public static class GoodsInfoBean {

            public String goods_name;
            public String goods_id;
            public String promotion_status;
            public String specification;
            public String limit_peoples;
            public String total_users;
            public String small_img_url;
            public String sale_price;
            public String promotion_price;
        }

        public static class GroupUserBean {
            public String uid;
            public String user_head_img;
            public String is_master;

            public boolean isWaitPeople;

            /**
             * Sets only is_master and isWaitPeople; uid and user_head_img stay null until assigned
             * directly. Because this is the only constructor, any instance built in code must
             * supply both values.
             */
            public GroupUserBean(String is_master, boolean isWaitPeople) {
                this.is_master = is_master;
                this.isWaitPeople = isWaitPeople;
            }
        }

    }
}
