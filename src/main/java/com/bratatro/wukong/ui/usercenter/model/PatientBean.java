/*
 * A response wrapper with code, message and a record holding a patient id and an institution id.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class PatientBean implements java.io.Serializable {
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
         * Boxed Integers rather than ints, so each id may be null, and unboxing a null throws a
         * NullPointerException.
         */
        private Integer patientId;
        private Integer institutionId;
    
        public Integer getPatientId() {
            return patientId;
        }
    
        public Integer getInstitutionId() {
            return institutionId;
        }
    }
}
