/*
 * A response wrapper with an int code, a message and one data object describing an institution, a
 * therapist and two lists of time slots. The class has only getters, so its fields are never
 * filled by its own methods.
 */
package com.bratatro.wukong.ui.ordermanager.model;

import java.util.List;

public class AppointListBean implements java.io.Serializable {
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

    /**
     * One institution and therapist with its morning and night slot lists. The coordinates lon and
     * lat are kept as strings, not numbers.
     */
    public static class DataBean implements java.io.Serializable {
        private String institutionName;
        private String addr;
        private String tel;
        private String seat;
        private String therapistnImg;
        private String therapistName;
        private String lon;
        private String lat;
        /**
         * morning and night share the slot type MorningBean, each slot holding a time string and
         * an int status.
         */
        private List<MorningBean> morning;
        private List<MorningBean> night;
        /**
         * The ids here are ints, while MyOrderBean keeps institutionId as a String.
         */
        private int institutionId;
        private int therapistId;
    
        public String getInstitutionName() {
            return institutionName;
        }
    
        public String getAddr() {
            return addr;
        }
    
        public String getTel() {
            return tel;
        }
    
        public String getSeat() {
            return seat;
        }
    
        public String getTherapistnImg() {
            return therapistnImg;
        }
    
        public String getTherapistName() {
            return therapistName;
        }
    
        public String getLon() {
            return lon;
        }
    
        public String getLat() {
            return lat;
        }
    
        public List<MorningBean> getMorning() {
            return morning;
        }
    
        public List<MorningBean> getNight() {
            return night;
        }
    
        public int getInstitutionId() {
            return institutionId;
        }
    
        public int getTherapistId() {
            return therapistId;
        }

        /**
         * One time slot: time is text, and status is an int code the class attaches no meaning to.
         */
        public static class MorningBean implements java.io.Serializable {
            private String time;
            private int status;
        
            public String getTime() {
                return time;
            }
        
            public int getStatus() {
                return status;
            }
        }
    }
}
