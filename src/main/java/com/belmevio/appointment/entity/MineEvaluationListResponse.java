/*
 * List of rating items, where total is the overall count and can exceed the size of list. In the
 * sample, total is 2 while list holds one entry.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class MineEvaluationListResponse extends BaseResponse {

    public DataBean data;

    public static final class DataBean {
        /**
         * list : [{"id":3,"skinId":"3","patientId":2,"patientName":"张三三","cusTag":1,"doctorId":3,"doctorName":"王五","bunkId":3,"bedNo":"1","skinStatus":0,"institutionId":1,"institutionName":"","therapistId":233333331,"therapistName":"13","scoreDate":1581151646055,"projectId":1,"projectName":"1","attitudeScore":1,"techniqueScore":2,"effectScore":2}]
         * total : 2
         */

        public int total;
        public List<ListDataBean> list;
    }

    /**
     * One rated session with patient, doctor, bed, institution, therapist and project, plus three
     * int scores.
     */
    public static final class ListDataBean {
        /**
         * id : 3
         * skinId : 3
         * patientId : 2
         * patientName : 张三三
         * cusTag : 1
         * doctorId : 3
         * doctorName : 王五
         * bunkId : 3
         * bedNo : 1
         * skinStatus : 0
         * institutionId : 1
         * institutionName :
         * therapistId : 233333331
         * therapistName : 13
         * scoreDate : 1581151646055
         * projectId : 1
         * projectName : 1
         * attitudeScore : 1
         * techniqueScore : 2
         * effectScore : 2
         */

        public String id;
        public String skinId;
        public String patientId;
        public String patientName;
        public int cusTag;
        public String doctorId;
        public String doctorName;
        public String bunkId;
        public String bedNo;
        public int skinStatus;
        public String institutionId;
        public String institutionName;
        /**
         * Ids are strings although the sample shows numbers such as 233333331, so compare them
         * with equals, not ==.
         */
        public String therapistId;
        public String therapistName;
        /**
         * scoreDate and endDate are boxed Long, so either can be null when the response lacks it,
         * and endDate is absent from the sample; check before unboxing.
         */
        public Long scoreDate;
        public String projectId;
        public String projectName;
        public int attitudeScore;
        public int techniqueScore;
        public int effectScore;
        public Long endDate;//结束时间


    }
}
