/*
 * Carries three int values for a complaint's quality, effect and technique issues, each set once
 * by the only constructor.
 */
package com.module.mine.entity.newbean;

public class TouSuEffectParamsModel {
    public int  qualityIssues;
    public int  effectIssues;
    public int  techniqueIssues;

    public TouSuEffectParamsModel(int qualityIssues, int effectIssues, int techniqueIssues) {
        this.qualityIssues = qualityIssues;
        this.effectIssues = effectIssues;
        this.techniqueIssues = techniqueIssues;
    }
}
