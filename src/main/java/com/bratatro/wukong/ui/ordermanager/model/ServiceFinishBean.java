/*
 * A flat response holding a code, a message and the service completion time as a string, with
 * getters only.
 */
package com.bratatro.wukong.ui.ordermanager.model;

public class ServiceFinishBean implements java.io.Serializable {
    private int code;
    private String msg;
    private String serviceCompletionTime;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getServiceCompletionTime() {
        return serviceCompletionTime;
    }
}
