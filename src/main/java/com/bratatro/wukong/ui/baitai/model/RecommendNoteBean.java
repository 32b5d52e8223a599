/*
 * Describes a response with a list of recommended notes; each item holds an image size, image and
 * avatar URLs, the author, a title, praise fields, a creation time and an id.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class RecommendNoteBean implements java.io.Serializable {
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

    /**
     * Unlike the other response beans, items here have setters, but only for praise and praiseNum.
     * These two can therefore be changed in place on an item already in a list, while every other
     * field stays as received.
     */
    public static class DataBean implements java.io.Serializable {
        private int imgWidth;
        private int imgHeight;
        private String imageUrl1;
        private String uImageUrl;
        private String userName;
        private String title;
        private String praiseNumDisplay;
        private String createTime;
        private int praise;
        private int id;
        private int praiseNum;
    
        public int getImgWidth() {
            return imgWidth;
        }
    
        public int getImgHeight() {
            return imgHeight;
        }
    
        public String getImageUrl1() {
            return imageUrl1;
        }
    
        public String getUImageUrl() {
            return uImageUrl;
        }
    
        public String getUserName() {
            return userName;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getPraiseNumDisplay() {
            return praiseNumDisplay;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public int getPraise() {
            return praise;
        }
    
        public int getId() {
            return id;
        }
    
        public void setPraise(int praise) {
            this.praise = praise;
        }
    
        public int getPraiseNum() {
            return praiseNum;
        }
    
        /**
         * setPraiseNum leaves praiseNumDisplay untouched, so anything reading the display string
         * keeps showing the value the item arrived with.
         */
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }
    }
}
