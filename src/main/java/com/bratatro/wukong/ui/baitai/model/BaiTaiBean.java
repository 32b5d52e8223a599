/*
 * Response of a feed list: a code, a message and posts. Each post has image size and URL, poster
 * name and avatar, title, praise count, creation time, praise flag, type and id. Unlike the other
 * response beans here, every field has a setter, so posts can be built or changed in code, for
 * example after a like.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class BaiTaiBean implements java.io.Serializable {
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
     * Envelope setters allow a response to be assembled locally as well as parsed.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements java.io.Serializable {
        private int imgWidth;
        private int imgHeight;
        private int type;
        private String imageUrl;
        private String userHeadImg;
        private String userName;
        private String title;
        /**
         * The praise count is a String. Changing it means parsing and formatting: "12" becomes 13,
         * then is set back as "13".
         */
        private String praiseNum;
        private String createTime;
        /**
         * Praise flag stored as an int; the boolean overload of setIspraised writes 1 for true and
         * 0 for false.
         */
        private int ispraised;
        private int id;
    
        /**
         * The only setter placed before the getters; it stores the post kind as given.
         */
        public void setType(int type) {
            this.type = type;
        }
    
        public int getImgWidth() {
            return imgWidth;
        }
    
        public int getImgHeight() {
            return imgHeight;
        }
    
        public int getType() {
            return type;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getUserHeadImg() {
            return userHeadImg;
        }
    
        public String getUserName() {
            return userName;
        }
    
        public String getTitle() {
            return title;
        }
    
        public String getPraiseNum() {
            return praiseNum;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public int getIspraised() {
            return ispraised;
        }
    
        public int getId() {
            return id;
        }
    
        /**
         * Stores any int unchanged, for example 2 stays 2. The boolean overload below only ever
         * yields 0 or 1.
         */
        public void setIspraised(int ispraised) {
            this.ispraised = ispraised;
        }
    
        public void setPraiseNum(String praiseNum) {
            this.praiseNum = praiseNum;
        }
    
        public void setId(int id) {
            this.id = id;
        }
    
        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }
    
        public void setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
        }
    
        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    
        public void setTitle(String title) {
            this.title = title;
        }
    
        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }
    
        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    
        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Turns the boolean into the stored int, so a caller holding a checked state need not
         * convert it: true gives 1, false gives 0.
         */
        public void setIspraised(boolean praised) {
                this.ispraised = praised ? 1 : 0;
            }
    }
}
