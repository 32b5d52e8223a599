/*
 * Holds one finished rating: who rated, which therapist, institution and project, when, and three
 * scores for attitude, technique and effect, each with its own text, plus an overall remark. It is
 * Serializable, so it can travel in an Intent or Bundle. Every field except serviceText has a
 * setter that returns this, so a caller can fill it in one chain, e.g. new
 * EvaluationResultBean().setPatientId(id).setAttitudeScore(4).setScoreDate(t).
 */
package com.belmevio.appointment.entity;

import java.io.Serializable;

public class EvaluationResultBean implements Serializable {



    /**
     * patientName :
     * patientId : 1
     * therapistUrl :
     * therapistName :
     * therapistId : 1
     * institutionName :
     * institutionId : 1
     * projectName :
     * scoreDate : 1581304996167
     * attitudeScore : 4
     * techniqueScore : 4
     * effectScore : 4
     * attitudeText : 服务很好
     * techniqueText : 效果很好
     * effectText : 技术很好
     * remarkText : 整体评价很好
     */

    public String patientName;
    public String patientId;
    public String therapistUrl;
    public String therapistName;
    public String therapistId;
    public String institutionName;
    public String institutionId;
    public String projectName;
    /**
     * Boxed Long, so an absent date stays null; setScoreDate takes a primitive long and autoboxes
     * it, so a value set through that setter is never null.
     */
    public Long scoreDate;
    /**
     * Scores are primitive ints, so an unset score reads as 0; the sample uses 4 for each.
     */
    public int attitudeScore;
    public int techniqueScore;
    public int effectScore;
    public String attitudeText;
    public String techniqueText;
    public String effectText;
    public String remarkText;
    /**
     * Set only by direct assignment, since it has no chained setter.
     */
    public String serviceText;//服务
    /**
     * Each setter assigns one field and returns this; order does not matter, because none of them
     * reads another field.
     */
    public EvaluationResultBean setInstitutionId(String institutionId){
        this.institutionId=institutionId;
        return this;
    }

    public EvaluationResultBean setInstitutionName(String institutionName){
        this.institutionName=institutionName;
        return this;
    }

    public EvaluationResultBean setPatientId(String patientId){
        this.patientId=patientId;
        return this;
    }

    public EvaluationResultBean setPatientName(String patientName){
        this.patientName=patientName;
        return this;
    }


    public EvaluationResultBean setTherapistId(String therapistId){
        this.therapistId=therapistId;
        return this;
    }

    public EvaluationResultBean setTherapistName(String therapistName){
        this.therapistName=therapistName;
        return this;
    }

    public EvaluationResultBean setTherapistUrl(String therapistUrl){
        this.therapistUrl=therapistUrl;
        return this;
    }

    public EvaluationResultBean setScoreDate(long scoreDate){
        this.scoreDate=scoreDate;
        return this;
    }

    public EvaluationResultBean setProjectName(String projectName){
        this.projectName=projectName;
        return this;
    }

    public EvaluationResultBean setAttitudeScore(int attitudeScore){
        this.attitudeScore=attitudeScore;
        return this;
    }

    public EvaluationResultBean setTechniqueScore(int techniqueScore){
        this.techniqueScore=techniqueScore;
        return this;
    }

    public EvaluationResultBean setEffectScore(int effectScore){
        this.effectScore=effectScore;
        return this;
    }

    public EvaluationResultBean setRemarkText(String remarkText){
        this.remarkText=remarkText;
        return this;
    }

    public EvaluationResultBean setAttitudeText(String attitudeText){
        this.attitudeText=attitudeText;
        return this;
    }

    public EvaluationResultBean setTechniqueText(String techniqueText){
        this.techniqueText=techniqueText;
        return this;
    }

    public EvaluationResultBean setEffectText(String effectText){
        this.effectText=effectText;
        return this;
    }


}
