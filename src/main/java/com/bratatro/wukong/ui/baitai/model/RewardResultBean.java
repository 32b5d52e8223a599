/*
 * Describes the result of a reward request: code, msg and one data object holding a name, addr,
 * opening start and end times, tel and location, all as Strings.
 */
package com.bratatro.wukong.ui.baitai.model;

public class RewardResultBean implements java.io.Serializable {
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
        private String name;
        private String addr;
        /**
         * openStartTime and openEndTime are plain Strings, so this class does no time parsing and
         * no check that the start comes before the end.
         */
        private String openStartTime;
        private String openEndTime;
        private String tel;
        private String location;
    
        public String getName() {
            return name;
        }
    
        public String getAddr() {
            return addr;
        }
    
        public String getOpenStartTime() {
            return openStartTime;
        }
    
        public String getOpenEndTime() {
            return openEndTime;
        }
    
        public String getTel() {
            return tel;
        }
    
        public String getLocation() {
            return location;
        }
    }
}
