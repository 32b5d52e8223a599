/*
 * Describes a response listing reward goods: code, msg and a list of items, each with a goods
 * name, a sloganl text and an id, all read through getters only.
 */
package com.bratatro.wukong.ui.baitai.model;

import java.util.List;

public class NoteRewardBean implements java.io.Serializable {
    private int code;
    private String msg;
    /**
     * Null when the response had no list.
     */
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
        private String goodsName;
        private String sloganl;
        private int id;
    
        public String getGoodsName() {
            return goodsName;
        }
    
        public String getSloganl() {
            return sloganl;
        }
    
        public int getId() {
            return id;
        }
    }
}
