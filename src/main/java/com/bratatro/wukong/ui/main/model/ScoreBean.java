package com.bratatro.wukong.ui.main.model;

import java.util.List;

/**
 * Lists exchangeable goods under a status code and a message; each entry has an image URL, a name,
 * a slogan, a points price, an id and two int flags. isReceive and isExchage are ints rather than
 * booleans, so callers compare numbers instead of testing a boolean. The name isExchage is kept as
 * it stands in the getter.
 */
public class ScoreBean implements java.io.Serializable {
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
        private String imageUrl;
        private String goodsName;
        private String slogan;
        private int isReceive;
        private int isExchage;
        /**
         * Points price of the item.
         */
        private int score;
        private int id;
    
        public String getImageUrl() {
            return imageUrl;
        }
    
        public String getGoodsName() {
            return goodsName;
        }
    
        public String getSlogan() {
            return slogan;
        }
    
        public int getIsReceive() {
            return isReceive;
        }
    
        public int getIsExchage() {
            return isExchage;
        }
    
        public int getScore() {
            return score;
        }
    
        public int getId() {
            return id;
        }
    }
}
