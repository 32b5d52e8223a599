/*
 * Describes the response for a single goods item: code, msg and one data object with an id, a
 * goods name, a slogan, an image URL, an exchange count, content and an int score.
 */
package com.bratatro.wukong.ui.main.model;

public class GoodsDetailBean2 implements java.io.Serializable {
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
        private int id;
        private String goodsName;
        private String slogan;
        private String imageUrl;
        /**
         * exchangeNum and score are ints that read 0 when unset, so a score of 0 can't be told
         * apart from a missing one.
         */
        private int exchangeNum;
        private String content;
        private int score;
    
        public int getId() {
            return id;
        }
    
        public String getGoodsName() {
            return goodsName;
        }
    
        public String getSlogan() {
            return slogan;
        }
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public int getExchangeNum() {
            return exchangeNum;
        }
    
        public String getContent() {
            return content;
        }
    
        public int getScore() {
            return score;
        }
    }
}
