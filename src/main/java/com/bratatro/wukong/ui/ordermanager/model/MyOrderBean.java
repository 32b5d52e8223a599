/*
 * A response wrapper with a code, a message and a single order record. The record combines the
 * appointment's channel and status codes, the expert's name and image, and the institution's name,
 * address, phone and coordinates. It also holds the creation, appointment and completion times as
 * strings. Every field is read through a getter.
 */
package com.bratatro.wukong.ui.ordermanager.model;

public class MyOrderBean implements java.io.Serializable {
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
     * Ids and coordinates are all strings here, including institutionId. AppointListBean holds the
     * institution id as an int, so comparing the two needs a conversion.
     */
    public static class DataBean implements java.io.Serializable {
        /**
         * appointChannel and appointStatus are bare int codes; the class defines no constants for
         * their values.
         */
        private int appointChannel;
        private int appointStatus;
        private String eName;
        private String eImageUrl;
        private String institutionName;
        private String addr;
        private String institutionTel;
        private String createTime;
        private String appointTime;
        /**
         * updateTimes is an int count with no setter, so this class never changes it.
         */
        private int updateTimes;
        private String serviceCompletionTime;
        private String lat;
        private String lon;
        private String id;
        private String institutionId;
    
        public int getAppointChannel() {
            return appointChannel;
        }
    
        public int getAppointStatus() {
            return appointStatus;
        }
    
        public String getEName() {
            return eName;
        }
    
        public String getEImageUrl() {
            return eImageUrl;
        }
    
        public String getInstitutionName() {
            return institutionName;
        }
    
        public String getAddr() {
            return addr;
        }
    
        public String getInstitutionTel() {
            return institutionTel;
        }
    
        public String getCreateTime() {
            return createTime;
        }
    
        public String getAppointTime() {
            return appointTime;
        }
    
        public int getUpdateTimes() {
            return updateTimes;
        }
    
        public String getServiceCompletionTime() {
            return serviceCompletionTime;
        }
    
        public String getLat() {
            return lat;
        }
    
        public String getLon() {
            return lon;
        }
    
        public String getId() {
            return id;
        }
    
        public String getInstitutionId() {
            return institutionId;
        }
    }
}
