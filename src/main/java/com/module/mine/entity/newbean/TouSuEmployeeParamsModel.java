/*
 * Describes one employee named in a complaint, with a role code that getRoleName turns into
 * display text.
 */
package com.module.mine.entity.newbean;

public class TouSuEmployeeParamsModel {

    public String employeesId;
    public String employeesName;
    public int complaintType;
    public int roleCode;


    /**
     * Codes 1 to 4 put a fixed role label in front of the name with no separator, and any other
     * code returns the bare name.
     */
    public String getRoleName(){
        if (roleCode == 1) {
            return "美疗主任"+employeesName;
        }else if (roleCode == 2) {
            return "美疗师" + employeesName;
        }else if (roleCode == 3) {
            return "前台"+employeesName;
        }else if (roleCode == 4) {
            return "门店经理"+employeesName;
        }
        return employeesName;
    }

    public TouSuEmployeeParamsModel(String employeesId, String employeesName, int complaintType, int roleCode) {
        this.employeesId = employeesId;
        this.employeesName = employeesName;
        this.complaintType = complaintType;
        this.roleCode = roleCode;
    }
}
