package com.belmevio.appointment.entity;

public class AppointmentDetailsDataBean {
    /**
     * addr :
     * appointChannel : 3
     * appointStatus : 0
     * appointStatusList :
     * appointTime :
     * createTime :
     * daozhenTime :
     * eid :
     * eimageUrl :
     * ename :
     * id :
     * institutionId : 1
     * institutionName :
     * institutionTel :
     * lat :
     * location :
     * lon :
     * notAppointStatusList :
     * seat :
     * serviceCompletionTime :
     * telphone :
     * timeOutFlag : 0
     * updateTimes : 0
     * userId :
     */

    public String addr;
    //1.app自行预约2.微信自行预约3.头约或者顾问预约4.客户取消5.超过当天下午9点未到院6.线上核销7.机构核销
    public int appointChannel;

    /**
     * appointStatus, timeOutFlag and updateTimes are ints, so a field missing from the JSON reads
     * as 0 rather than as absent.
     */
    public int appointStatus;
    /**
     * The sample sends this and notAppointStatusList as strings, but they are typed Object, so
     * check the runtime type before casting.
     */
    public Object appointStatusList;
    public String appointTime;
    public String createTime;
    public String daozhenTime;
    public String eid;
    public String eimageUrl;
    public String ename;
    public String id;
    /**
     * institutionId is an int here but a String in the router extras and ExtraAppointEntity, so
     * convert it when passing it on.
     */
    public int institutionId;
    public String institutionName;
    public String institutionTel;
    public String lat;
    public String location;
    public String lon;
    public Object notAppointStatusList;
    public String seat;
    public String serviceCompletionTime;
    public String telphone;
    public int timeOutFlag;
    public int updateTimes;
    public String userId;
}
