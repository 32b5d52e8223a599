/*
 * Carries the fields of one complaint submission, which ComplaintModel.complaint unpacks getter by
 * getter into request parameters. One constructor takes the complainant's name and mobile from the
 * caller; the other fills them from the stored user data in Utils. There are no setters, so an
 * instance is fixed once built.
 */
package com.bratatro.wukong.ui.usercenter.model;

import android.text.TextUtils;

import com.bratatro.wukong.utils.Utils;

public class ComplaintBean {

    /**
     * Never reassigned, so every complaint is sent with the action "complaint_new".
     */
    private String action = "complaint_new";
    private String patient_id;
    private String name;
    private String mobile;
    private String institution_id;
    private String service_id_set;
    private String treatment_id_set;
    private String e_id_set;
    private int status;
    private String remark;

    /**
     * 不填姓名/手机
     */
    public ComplaintBean(String patient_id, String institution_id, String service_id_set,
                         String treatment_id_set, String e_id_set, int status, String remark) {
        this.patient_id = patient_id;
        this.institution_id = institution_id;
        this.service_id_set = service_id_set;
        this.treatment_id_set = treatment_id_set;
        this.e_id_set = e_id_set;
        this.status = status;
        this.remark = remark;

        // If the stored real name is null or empty, the nickname is used instead, so a name is
        // still sent; for example, name "" with nick "abc" gives "abc".
        this.name = TextUtils.isEmpty(Utils.getName()) ? Utils.getNick() : Utils.getName();
        this.mobile = Utils.getMobile();
    }

    /**
     * 填写姓名和手机
     */
    public ComplaintBean(String patient_id, String name, String mobile,
                         String institution_id,
                         String service_id_set, String treatment_id_set, String e_id_set, int status,
                         String remark) {
        this.patient_id = patient_id;
        this.name = name;
        this.mobile = mobile;
        this.institution_id = institution_id;
        this.service_id_set = service_id_set;
        this.treatment_id_set = treatment_id_set;
        this.e_id_set = e_id_set;
        this.status = status;
        this.remark = remark;
    }


    /**
     * Returns the fixed action, which the complaint request sends as its first argument.
     */
    public String getAction() {
        return action;
    }


    public String getPatient_id() {
        return patient_id;
    }


    public String getName() {
        return name;
    }


    public String getMobile() {
        return mobile;
    }


    public String getInstitution_id() {
        return institution_id;
    }


    public String getService_id_set() {
        return service_id_set;
    }


    public String getTreatment_id_set() {
        return treatment_id_set;
    }


    public String getE_id_set() {
        return e_id_set;
    }


    public int getStatus() {
        return status;
    }


    public String getRemark() {
        return remark;
    }

}
