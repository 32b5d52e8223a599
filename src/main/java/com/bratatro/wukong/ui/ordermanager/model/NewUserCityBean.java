/*
 * A response wrapper whose data is a list of groups, each holding a list of cities with the number
 * of institutions in each city. Reaching one city's count takes two list levels,
 * getData().get(i).getList().get(j).
 */
package com.bratatro.wukong.ui.ordermanager.model;

import java.util.List;

public class NewUserCityBean implements java.io.Serializable {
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
        private List<ListBean> list;
    
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements java.io.Serializable {
            private String city;
            /**
             * A plain int count per city.
             */
            private int institutionCount;
        
            public String getCity() {
                return city;
            }
        
            public int getInstitutionCount() {
                return institutionCount;
            }
        }
    }
}
