/*
 * Response of the recommendation call: a code, a message and a list of items. Each item has image
 * size and URL, title, praise count, praise flag and id.
 */
package com.bratatro.wukong.ui.baike.model;

import java.util.List;

/**
 * Serializable, so a whole response can be put into an Intent or Bundle.
 */
public class BaiKeRecommendBean implements java.io.Serializable {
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
        private int imgWidth;
        private int imgHeight;
        private String imageUrl;
        private String bigTitle;
        private int praiseNum;
        /**
         * Praise flag for one item. Its setter and setPraiseNum let a list update that item in
         * place after a praise change, without reloading the response.
         */
        private int praise;
        private int id;
    
        public int getImgWidth() {
            return imgWidth;
        }
    
        public int getImgHeight() {
            return imgHeight;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getBigTitle() {
            return bigTitle;
        }
    
        public int getPraiseNum() {
            return praiseNum;
        }
    
        public int getPraise() {
            return praise;
        }
    
        public int getId() {
            return id;
        }
    
        /**
         * Only these two fields can change after parsing; all others have getters only.
         */
        public void setPraise(int praise) {
            this.praise = praise;
        }
    
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }
    }
}
