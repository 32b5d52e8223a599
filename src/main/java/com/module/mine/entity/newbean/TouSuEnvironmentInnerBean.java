/*
 * Holds int values for environment complaint categories. The two-argument constructor sets only
 * healthIssues and appearanceIssues, leaving the three area hygiene fields at zero, and the empty
 * constructor leaves all five at zero.
 */
package com.module.mine.entity.newbean;

public class TouSuEnvironmentInnerBean {

    public TouSuEnvironmentInnerBean(int healthIssues, int appearanceIssues) {
        this.healthIssues = healthIssues;
        this.appearanceIssues = appearanceIssues;
    }

    public TouSuEnvironmentInnerBean() {
    }

    public int toilethealthIssues; //洗手间卫生问题
    public int hallhealthIssues; //前厅卫生问题
    public int antechamberhealthIssues; //前室卫生问题
    public int healthIssues; //卫生问题
    public int appearanceIssues; //外貌问题
}
