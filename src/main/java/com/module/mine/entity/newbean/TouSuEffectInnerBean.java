/*
 * Holds three int values for the quality, effect and technique complaint categories; the empty
 * constructor leaves all three at zero, the other sets each.
 */
package com.module.mine.entity.newbean;

public class TouSuEffectInnerBean {

    public TouSuEffectInnerBean(int qualityIssues, int effectIssues, int techniqueIssues) {
        this.qualityIssues = qualityIssues;
        this.effectIssues = effectIssues;
        this.techniqueIssues = techniqueIssues;
    }

    public TouSuEffectInnerBean() {
    }

    public int qualityIssues; //现象质量问题
    public int effectIssues; //现象效果问题
    public int techniqueIssues; //现象技术问题
}
