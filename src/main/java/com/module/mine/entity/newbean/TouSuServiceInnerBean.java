/*
 * Holds three int values for the waiting-time, appointment and staff-replacement complaint
 * categories; the empty constructor leaves all three at zero.
 */
package com.module.mine.entity.newbean;

public class TouSuServiceInnerBean {

    public TouSuServiceInnerBean(int waitingTime, int appointHard, int replacePersonnel) {
        this.waitingTime = waitingTime;
        this.appointHard = appointHard;
        this.replacePersonnel = replacePersonnel;
    }

    public TouSuServiceInnerBean() {
    }

    public int waitingTime; //等待时间
    public int appointHard; //约不上或预约难
    public int replacePersonnel; //更换人员
}
