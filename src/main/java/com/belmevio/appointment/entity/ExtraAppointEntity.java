/*
 * Bundles the appointment-screen choices into one Serializable object: new or old user, shop,
 * existing appointment, change or timeout rebook, chosen time and channel. These mirror the flags
 * AppointRouterUtils passes as separate extras.
 */
package com.belmevio.appointment.entity;

import java.io.Serializable;

public class ExtraAppointEntity implements Serializable {
    /**
     * Extra key string for passing this object.
     */
    public static final String EXTRA_APPOINT_BEAN="appoint_bean";
    public boolean isNewUser;//是否是新用户
    public String institutionId;//店铺ID
    public String appointId;//有绑定过预约ID
    public boolean isChangeAppointment;//是否是变约
    public boolean isOutTime;//是否是超时预约
    public String appointedTime;

    /**
     * channel is a plain int with no range check; any value is stored as given.
     */
    public  int channel;

    /**
     * Setters return this so a caller can chain them; booleans that are never set stay false.
     */
    public ExtraAppointEntity setNewUser(boolean newUser) {
        isNewUser = newUser;
        return this;
    }

    public ExtraAppointEntity setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
        return this;
    }

    public ExtraAppointEntity setAppointId(String appointId) {
        this.appointId = appointId;
        return this;
    }

    public ExtraAppointEntity setChangeAppointment(boolean changeAppointment) {
        isChangeAppointment = changeAppointment;
        return this;
    }

    public ExtraAppointEntity setOutTime(boolean outTime) {
        isOutTime = outTime;
        return this;
    }

    public ExtraAppointEntity setAppointedTime(String appointedTime){
        this.appointedTime=appointedTime;
        return this;
    }

    public ExtraAppointEntity setChannel(int channel){
        this.channel=channel;
        return this;
    }
}
