/*
 * A response wrapper with code, message and one expert record holding an int id, a nickname, text
 * content and an image URL.
 */
package com.bratatro.wukong.ui.skindetect.model;

public class ExpertInfoBean implements java.io.Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements java.io.Serializable {
        /**
         * Read through getEId, where the letter after the e prefix is capitalized in the getter
         * name.
         */
        private int eId;
        private String nickName;
        private String content;
        private String imageUrl;
    
        public int getEId() {
            return eId;
        }
    
        public String getNickName() {
            return nickName;
        }
    
        public String getContent() {
            return content;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    }
}
