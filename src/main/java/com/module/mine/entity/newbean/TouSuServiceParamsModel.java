/*
 * Holds the same service answers as TouSuConsumeParamsModel, three int flags and an optional
 * employee list, all public and mutable.
 */
package com.module.mine.entity.newbean;

import java.util.List;

public class TouSuServiceParamsModel {

    public int waitingTime;
    public int appointHard;
    public int replacePersonnel;
    public List<TouSuEmployeeParamsModel> complaintEmployeesRequests;

    /**
     * The no-argument constructor leaves every int at 0 and the list null, so the fields can be
     * filled in afterwards.
     */
    public TouSuServiceParamsModel() {
    }

    public TouSuServiceParamsModel(int waitingTime, int appointHard, int replacePersonnel) {
        this.waitingTime = waitingTime;
        this.appointHard = appointHard;
        this.replacePersonnel = replacePersonnel;
    }

    public TouSuServiceParamsModel(int waitingTime, int appointHard, int replacePersonnel, List<TouSuEmployeeParamsModel> complaintEmployeesRequests) {
        this.waitingTime = waitingTime;
        this.appointHard = appointHard;
        this.replacePersonnel = replacePersonnel;
        this.complaintEmployeesRequests = complaintEmployeesRequests;
    }
}
