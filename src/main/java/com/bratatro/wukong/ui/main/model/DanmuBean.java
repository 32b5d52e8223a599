/*
 * Describes a response with a code and a list of items, each holding an avatar URL, a time, a
 * type, a name, a shop name and an item name; unlike the other responses it has no msg.
 */
package com.bratatro.wukong.ui.main.model;

import java.util.List;

public class DanmuBean implements java.io.Serializable {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        private String headImgUrl;
        private String time;
        /**
         * type is a String here, so comparisons must use equals rather than ==.
         */
        private String type;
        private String name;
        private String shopName;
        private String itemName;
    
        public String getHeadImgUrl() {
            return headImgUrl;
        }
    
        public String getTime() {
            return time;
        }
    
        public String getType() {
            return type;
        }
    
        public String getName() {
            return name;
        }
    
        public String getShopName() {
            return shopName;
        }
    
        public String getItemName() {
            return itemName;
        }
    }
}
