/*
 * One shop-transfer record: the patient, the two institutions by id and name, and who last
 * operated on it and when.
 */
package com.belmevio.appointment.entity;

public class ConvertShopRecordBean{


    /**
     * id :
     * creator :
     * createDate : 1580366390000
     * updater :
     * updateDate : 1580366390000
     * delFlag : 0
     * patientId :
     * patientName :
     * curInstitutionId :
     * curInstitutionName :
     * tarInstitutionId :
     * tarInstitutionName :
     * source : 0
     * remark :
     * operateType : 0
     * operationUserTime : 0
     * operationUserName :
     * operationUserId :
     */

    public String id;
    public String creator;
    /**
     * Timestamps are long because the sample values have 13 digits, past the int limit of
     * 2147483647.
     */
    public long createDate;
    public String updater;
    public long updateDate;
    public int delFlag;
    public String patientId;
    public String patientName;
    public String curInstitutionId;
    public String curInstitutionName;
    public String tarInstitutionId;
    public String tarInstitutionName;
    /**
     * source and operateType are plain int codes, 0 in the sample; no meanings are defined here.
     */
    public int source;
    public String remark;
    public int operateType;
    public long operationUserTime;
    public String operationUserName;
    public String operationUserId;
}
