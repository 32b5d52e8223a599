/*
 * A mutable job name with a selected flag that starts false; both are set and read through
 * accessors.
 */
package com.bratatro.wukong.ui.usercenter.model;

public class JobSelectBean implements java.io.Serializable {
    private boolean selected;
    private String jobName;

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getJobName() {
        return jobName;
    }
}
