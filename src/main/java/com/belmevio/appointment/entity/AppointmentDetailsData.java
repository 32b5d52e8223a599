/*
 * Response carrying a single appointment's details as an AppointmentDetailsDataBean, whose field
 * names match the sample JSON in the comment below.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class AppointmentDetailsData extends BaseResponse {


    /**
     * data : {"addr":"","appointChannel":3,"appointStatus":0,"appointStatusList":"","appointTime":"","createTime":"","daozhenTime":"","eid":"","eimageUrl":"","ename":"","id":"","institutionId":1,"institutionName":"","institutionTel":"","lat":"","location":"","lon":"","notAppointStatusList":"","seat":"","serviceCompletionTime":"","telphone":"","timeOutFlag":0,"updateTimes":0,"userId":""}
     */

    public AppointmentDetailsDataBean data;


}
