/*
 * Describes a search response: a code and msg plus a list of result items, each with image size,
 * praise fields, titles, image URLs, a user name and a type number. Fields are private with
 * getters only, so items keep whatever values they were filled with.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class DQSearchBean implements java.io.Serializable {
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
        private int id;
        /**
         * imgWidth and imgHeight read 0 when never set, so any ratio worked out from them must
         * guard against dividing by 0.
         */
        private int imgWidth;
        private int imgHeight;
        private int praise;
        private String praiseNumDisplay;
        private String dateFormat;
        private String bigTitle;
        private String title;
        private String imageUrl;
        private String imageUrl1;
        /**
         * getUImageUrl and getEName capitalize the letter after get, so tools that derive property
         * names from getters by the JavaBeans rule see UImageUrl and EName, while readers that go
         * by field names see uImageUrl and eName.
         */
        private String uImageUrl;
        private String userName;
        private String eName;
        private int baikeType;
    
        public int getId() {
            return id;
        }
    
        public int getImgWidth() {
            return imgWidth;
        }
    
        public int getImgHeight() {
            return imgHeight;
        }
    
        public int getPraise() {
            return praise;
        }
    
        public String getPraiseNumDisplay() {
            return praiseNumDisplay;
        }
    
        public String getDateFormat() {
            return dateFormat;
        }
    
        public String getBigTitle() {
            return bigTitle;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getImageUrl() {
            return imageUrl;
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
    
        public String getEName() {
            return eName;
        }
    
        public int getBaikeType() {
            return baikeType;
        }
    }
}
