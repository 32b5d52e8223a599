/*
 * Holds two int flags for a complaint's hygiene and appearance issues and can map each flag to a
 * label.
 */
package com.module.mine.entity.newbean;

public class TouSuEnvironmentParamsModel {
    public int  healthIssues;
    public int  appearanceIssues;

    public TouSuEnvironmentParamsModel(int healthIssues, int appearanceIssues) {
        this.healthIssues = healthIssues;
        this.appearanceIssues = appearanceIssues;
    }

    /**
     * Only the value 1 yields the label, and 0 or any other value yields an empty string.
     */
    private String getHealthIssuesString(){
        if (healthIssues == 1) {
            return "卫生问题";
        }else {
            return "";
        }
    }

    private String getAppearanceIssuesString(){
        if (appearanceIssues == 1) {
            return "仪容仪表问题";
        }else {
            return "";
        }
    }

}
