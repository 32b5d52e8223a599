/*
 * Describes the bookable-slot response: one institution and one therapist, plus morning and night
 * lists of time slots, each holding a display time and a bookable flag.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class AppointmentListResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        /**
         * night : [{"status":0,"time":"21:00"},{"status":0,"time":"21:40"},{"status":0,"time":"22:20"}]
         * morning : [{"status":1,"time":"08:00"},{"status":0,"time":"08:40"},{"status":0,"time":"09:20"}]
         * addr :
         * lon :
         * lat :
         * institutionId : -1
         * therapistId : -1
         * seat : A
         * therapistName :
         * therapistnImg :
         * institutionImg :
         * tel :
         * institutionName :
         */

        public String addr;
        public String lon;
        public String lat;
        /**
         * These ids are ints, while many other entities keep ids as strings; the sample holds -1
         * for both.
         */
        public int institutionId;
        public int therapistId;
        public String seat;
        public String therapistName;
        public String therapistnImg;
        public String institutionImg;
        public String tel;
        public String institutionName;
        /**
         * Slot times in the samples step by 40 minutes: 21:00, 21:40 and 22:20 here, and 08:00,
         * 08:40 and 09:20 for the morning list.
         */
        public List<TimeBean> night;
        public List<TimeBean> morning;
    }

    public static class TimeBean {
        /**
         * status : 0
         * time : 21:00
         */

        public int status;//0不可约状态；1 可约
        public String time;
    }
}
