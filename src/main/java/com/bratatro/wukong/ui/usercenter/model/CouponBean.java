/*
 * Holds a coupon list response: a status, an error message and the coupons in data. Each DataBean
 * is Parcelable, so it can travel in an Intent or Bundle. It is also a MultiItemEntity, so a
 * multi-type adapter from that library can show it.
 */
package com.bratatro.wukong.ui.usercenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * Class: CouponBean
 */

public class CouponBean {

    public String status;
    public String error_msg;
    public ArrayList<CouponBean.DataBean> data;

    public static class DataBean implements Parcelable, MultiItemEntity {

        public String coupon_id;
        public String name;
        public String denomination;
        public String start_time;
        public String end_time;
        public String time_status;
        public String astrict;
        public String use_type;

        /**
         * Reads the eight strings in exactly the order writeToParcel writes them. A new field must
         * be added at the same position in both methods, or every later field is shifted.
         */
        protected DataBean(Parcel in) {
            coupon_id = in.readString();
            name = in.readString();
            denomination = in.readString();
            start_time = in.readString();
            end_time = in.readString();
            time_status = in.readString();
            astrict = in.readString();
            use_type = in.readString();
        }

        public static final Creator<CouponBean.DataBean> CREATOR = new Creator<CouponBean.DataBean>() {
            @Override
            public CouponBean.DataBean createFromParcel(Parcel in) {
                return new CouponBean.DataBean(in);
            }

            @Override
            public CouponBean.DataBean[] newArray(int size) {
                return new CouponBean.DataBean[size];
            }
        };

        @Override
        public int getItemType() {
            // Always 0, so every coupon uses the same item view type.
            return 0;
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coupon_id);
            dest.writeString(name);
            dest.writeString(denomination);
            dest.writeString(start_time);
            dest.writeString(end_time);
            dest.writeString(time_status);
            dest.writeString(astrict);
            dest.writeString(use_type);
        }
    }
}
