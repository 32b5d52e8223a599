/*
 * Response whose data payload is one plain string rather than a nested object.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class AppointResponse extends BaseResponse {
    public String data;
}
