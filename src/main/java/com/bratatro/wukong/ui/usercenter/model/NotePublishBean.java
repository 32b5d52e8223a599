/*
 * A response wrapper with code, message and a list of notes. Each note has string ids and texts,
 * int image dimensions and praise data. That praise data is praise as an int, praiseNum as an int
 * count and praiseNumDisplay as its own string. Setters exist only for the praise fields and
 * shown, so the count and its displayed text are updated separately.
 */
package com.bratatro.wukong.ui.usercenter.model;

import java.util.List;

public class NotePublishBean implements java.io.Serializable {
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
        private String id;
        /**
         * Stored text, not derived from praiseNum; calling setPraiseNum leaves it unchanged.
         */
        private String praiseNumDisplay;
        /**
         * Width and height are ints, so an aspect ratio needs a cast before dividing. For example,
         * 300/400 is 0 in integer math but 0.75 as floats.
         */
        private int imgWidth;
        private int imgHeight;
        private String uImageUrl;
        private String imageUrl1;
        private String userName;
        private String title;
        private String dateFormat;
        private boolean shown;
        private int praise;
        private int praiseNum;
    
        public void setPraise(int praise) {
            this.praise = praise;
        }
    
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }
    
        public void setPraiseNumDisplay(String praiseNumDisplay) {
            this.praiseNumDisplay = praiseNumDisplay;
        }
    
        public void setShown(boolean shown) {
            this.shown = shown;
        }
    
        public String getId() {
            return id;
        }
    
        public String getPraiseNumDisplay() {
            return praiseNumDisplay;
        }
    
        public int getImgWidth() {
            return imgWidth;
        }
    
        public int getImgHeight() {
            return imgHeight;
        }
    
        public String getUImageUrl() {
            return uImageUrl;
        }
    
        public String getImageUrl1() {
            return imageUrl1;
        }
    
        public String getUserName() {
            return userName;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getDateFormat() {
            return dateFormat;
        }
    
        public boolean isShown() {
            return shown;
        }
    
        public int getPraise() {
            return praise;
        }

        /**
         * Overload of setPraise: true stores 1 and false stores 0, so getPraise then reads back
         * only 0 or 1.
         */
        public void setPraise(boolean praise) {
                this.praise = praise ? 1 : 0;
            }
    }
}
