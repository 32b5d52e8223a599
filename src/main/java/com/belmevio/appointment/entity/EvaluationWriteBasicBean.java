/*
 * Serializable bundle of institution, therapist and project details plus an end time. Fields are
 * in snake_case, and the setters return this so the object can be built in one chain.
 */
package com.belmevio.appointment.entity;

import java.io.Serializable;

public class EvaluationWriteBasicBean implements Serializable {
    public String institution_id;
    public String institution_name;
    public String therapist_avatar;
    public String therapist_name;
    public String therapist_id;
    public String project_name;
    /**
     * Stored as a primitive long, so it reads 0 until setSkin_end_data is called.
     */
    public long skin_end_data;

    public EvaluationWriteBasicBean setSkin_end_data(long time){
        this.skin_end_data=time;
        return this;
    }

    /**
     * Each setter assigns one field and returns this.
     */
    public EvaluationWriteBasicBean setInstitution_id(String id){
        this.institution_id=id;
        return this;
    }
    public EvaluationWriteBasicBean setInstitution_name(String name){
        this.institution_name=name;
        return this;
    }
    public EvaluationWriteBasicBean setTherapist_avatar(String avatar){
        this.therapist_avatar=avatar;
        return this;
    }

    public EvaluationWriteBasicBean setTherapist_name(String name){
        this.therapist_name=name;
        return this;
    }

    public EvaluationWriteBasicBean setTherapist_id(String id){
        this.therapist_id=id;
        return this;
    }
    public EvaluationWriteBasicBean setProject_name(String name){
        this.project_name=name;
        return this;
    }


}
