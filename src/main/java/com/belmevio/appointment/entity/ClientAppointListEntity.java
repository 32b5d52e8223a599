/*
 * Response whose data is a list of appointment detail beans, one per appointment.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.ArrayList;

public class ClientAppointListEntity extends BaseResponse {
    public ArrayList<AppointmentDetailsDataBean> data;
}
