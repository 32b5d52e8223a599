/*
 * Holds one complaint's service-related answers as three int flags plus an optional list of the
 * employees named in it, all public fields set through the constructors.
 */
package com.module.mine.entity.newbean;

import java.util.List;

public class TouSuConsumeParamsModel {
    public TouSuConsumeParamsModel(int waitingTime, int appointHard, int replacePersonnel) {
        this.waitingTime = waitingTime;
        this.appointHard = appointHard;
        this.replacePersonnel = replacePersonnel;
    }

    /**
     * Only this constructor sets the employee list; the three-argument form leaves it null, so
     * readers must check for null.
     */
    public TouSuConsumeParamsModel(int waitingTime, int appointHard, int replacePersonnel, List<TouSuEmployeeParamsModel> complaintEmployeesRequests) {
        this.waitingTime = waitingTime;
        this.appointHard = appointHard;
        this.replacePersonnel = replacePersonnel;
        this.complaintEmployeesRequests = complaintEmployeesRequests;
    }

    public int  waitingTime;
    public int  appointHard;
    public int  replacePersonnel;


    public List<TouSuEmployeeParamsModel> complaintEmployeesRequests;
}
