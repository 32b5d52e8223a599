/*
 * Holds one group's id, status, remaining-people count, two end times and a list of member rows;
 * every field except the list is a string.
 */
package com.module.shop.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One group-buy group, carried in GoodsDetailOldBean.promotion_group. Serializable, with its
 * users, so that the parent's writeList can parcel it.
 */
public class DetailCollegePeopleBean implements Serializable {

    public String promotion_group_id;
    public String group_status;
    public String group_surplus_people;
    public String end_time;
    public String group_end_time;

    /**
     * Java serialization writes the runtime list object, so the list assigned here must itself be
     * Serializable, as ArrayList is; a null list is serialized as null.
     */
    public List<UserBean> user;


    public static class UserBean implements Serializable {
        private String uid;
        private String user_head_img;
        private String is_master;

        private boolean isUnknown;

        /**
         * Only constructor; it sets is_master and isUnknown and leaves uid and user_head_img null
         * until their setters run.
         */
        public UserBean(String is_master,boolean isUnknown) {
            this.is_master = is_master;
            this.isUnknown = isUnknown;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUser_head_img() {
            return user_head_img;
        }

        public void setUser_head_img(String user_head_img) {
            this.user_head_img = user_head_img;
        }

        public String getIs_master() {
            return is_master;
        }

        public void setIs_master(String is_master) {
            this.is_master = is_master;
        }

        public boolean isUnknown() {
            return isUnknown;
        }

        public void setUnknown(boolean unknown) {
            isUnknown = unknown;
        }
    }
}
