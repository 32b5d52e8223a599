/*
 * A response wrapper with code, message and a list of institutions. Each has a name, address,
 * phone, seat, an int id, a location, opening start and end times, and an image URL, all read
 * through getters.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import java.util.List;

public class OrderShopBean implements java.io.Serializable {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private String name;
        private String addr;
        private String tel;
        private String seat;
        private int id;
        /**
         * location is one string, unlike the separate lon and lat strings in AppointListBean and
         * MyOrderBean.
         */
        private String location;
        /**
         * Opening hours are two separate strings; the class neither parses nor compares them.
         */
        private String openStartTime;
        private String openEndTime;
        private String imageUrl;
    
        public String getName() {
            return name;
        }
    
        public String getAddr() {
            return addr;
        }
    
        public String getTel() {
            return tel;
        }
    
        public String getSeat() {
            return seat;
        }
    
        public int getId() {
            return id;
        }
    
        public String getLocation() {
            return location;
        }
    
        public String getOpenStartTime() {
            return openStartTime;
        }
    
        public String getOpenEndTime() {
            return openEndTime;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    }
}
