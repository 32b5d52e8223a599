/*
 * A response wrapper with code, message and two lists. e_arr holds id and name entries.
 * category_data holds labels, each with its own list of detail id and name entries. Field and
 * getter names keep the underscores, as in getE_arr and getCategory_data.
 */
package com.bratatro.wukong.ui.usercenter.model;

import java.util.List;

public class ComplaintContentBean implements java.io.Serializable {
    private int code;
    private String msg;
    private List<EArrBean> e_arr;
    private List<CategoryDataBean> category_data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<EArrBean> getE_arr() {
        return e_arr;
    }

    public List<CategoryDataBean> getCategory_data() {
        return category_data;
    }

    /**
     * Groups detail entries under one label_id; every id in this file is a string.
     */
    public static class CategoryDataBean implements java.io.Serializable {
        private String label_id;
        private List<DetailArrBean> detail_arr;
    
        public String getLabel_id() {
            return label_id;
        }
    
        public List<DetailArrBean> getDetail_arr() {
            return detail_arr;
        }

        public static class DetailArrBean implements java.io.Serializable {
            private String detail_id;
            private String detail_name;
        
            public String getDetail_id() {
                return detail_id;
            }
        
            public String getDetail_name() {
                return detail_name;
            }
        }
    }

    /**
     * Each entry pairs e_id with a display name.
     */
    public static class EArrBean implements java.io.Serializable {
        private String e_id;
        private String name;
    
        public String getE_id() {
            return e_id;
        }
    
        public String getName() {
            return name;
        }
    }
}
