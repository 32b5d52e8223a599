/*
 * Response for the leave check: one leave record with its id, its institution and a leaveTime
 * range.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class LeaveInfoResponse extends BaseResponse {

    public DataBean data;

    public static final class DataBean {
        /**
         * leaveId : fa7209cf-e04e-468e-8bdc-bfac4dfb91af
         * institutionId : 1
         * institutionName :
         * leaveTime : 2020-02-01/2020-02-03
         */

        public String leaveId;
        public String institutionId;
        public String institutionName;
        /**
         * A single string holding both ends of the range joined by a slash, per the sample, so it
         * must be split before use.
         */
        public String leaveTime;
    }
}
