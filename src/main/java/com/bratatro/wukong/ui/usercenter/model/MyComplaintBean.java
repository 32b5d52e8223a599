/*
 * A response wrapper with code, message and one complaint record. Every field of the record is a
 * string, including the status, the submission, processing and finish times, a remark and three
 * name sets.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class MyComplaintBean implements java.io.Serializable {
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
        private String complain_id;
        /**
         * status1 is text, and the class attaches no meaning to its values.
         */
        private String status1;
        private String timestamp;
        private String processing_time;
        private String finish_time;
        private String remark;
        /**
         * The three *_set fields are single strings, not lists, so any splitting into names
         * happens outside this class.
         */
        private String e_name_set;
        private String service_name_set;
        private String treatment_name_set;
    
        public String getComplain_id() {
            return complain_id;
        }
    
        public String getStatus1() {
            return status1;
        }
    
        public String getTimestamp() {
            return timestamp;
        }
    
        public String getProcessing_time() {
            return processing_time;
        }
    
        public String getFinish_time() {
            return finish_time;
        }
    
        public String getRemark() {
            return remark;
        }
    
        public String getE_name_set() {
            return e_name_set;
        }
    
        public String getService_name_set() {
            return service_name_set;
        }
    
        public String getTreatment_name_set() {
            return treatment_name_set;
        }
    }
}
