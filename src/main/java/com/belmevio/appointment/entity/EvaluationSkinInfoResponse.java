/*
 * Models service-session info nested under data: one allocation record, a list of detail rows, and
 * a head image URL. Field names mirror the sample JSON in the comments. Ids and timestamps are
 * held as strings, even where the sample shows numbers.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class EvaluationSkinInfoResponse extends BaseResponse {

    /**
     * data : {"disBunkAlloc":{"id":"","creator":"","createDate":1581651122246,"updater":"","updateDate":1581651122246,"delFlag":1,"patientId":"","patientName":"","doctorId":"","doctorName":"","therapistId":"","therapistName":"","projectId":"","startDate":1581651122246,"endDate":1581651122246,"bunkId":"","bedNo":"","skinStatus":1,"institutionId":""},"disBunkAllocDetailsList":[{"id":"","createDate":1581651122246,"creator":"","updateDate":1581651122246,"updater":"","disBunkAllocId":"","institutionId":"","confirmReceiptId":"","delFlag":1,"projectId":"","projectName":"","projectTypeName":"","usedNumber":""}],"headUrl":""}
     */

    public DataBean data;

    /**
     * All three are reference fields, so each stays null unless the response fills it.
     */
    public static final class DataBean {
        /**
         * disBunkAlloc : {"id":"","creator":"","createDate":1581651122246,"updater":"","updateDate":1581651122246,"delFlag":1,"patientId":"","patientName":"","doctorId":"","doctorName":"","therapistId":"","therapistName":"","projectId":"","startDate":1581651122246,"endDate":1581651122246,"bunkId":"","bedNo":"","skinStatus":1,"institutionId":""}
         * disBunkAllocDetailsList : [{"id":"","createDate":1581651122246,"creator":"","updateDate":1581651122246,"updater":"","disBunkAllocId":"","institutionId":"","confirmReceiptId":"","delFlag":1,"projectId":"","projectName":"","projectTypeName":"","usedNumber":""}]
         * headUrl :
         */

        public DisBunkAllocDTO disBunkAlloc;
        public String headUrl;
        /**
         * List of detail rows, each naming a project and its usedNumber.
         */
        public List<DisBunkAllocDetailsDTO> disBunkAllocDetailsList;
    }

    /**
     * The allocation itself: patient, doctor, therapist, bed, and start and end times, with
     * delFlag and skinStatus as int codes.
     */
    public static class DisBunkAllocDTO {
        /**
         * id :
         * creator :
         * createDate : 1581651122246
         * updater :
         * updateDate : 1581651122246
         * delFlag : 1
         * patientId :
         * patientName :
         * doctorId :
         * doctorName :
         * therapistId :
         * therapistName :
         * projectId :
         * startDate : 1581651122246
         * endDate : 1581651122246
         * bunkId :
         * bedNo :
         * skinStatus : 1
         * institutionId :
         */

        public String id;
        public String creator;
        /**
         * Kept as a String although the sample shows 13-digit numbers, so date arithmetic needs
         * Long.parseLong first; startDate and endDate below are the same.
         */
        public String createDate;
        public String updater;
        public String updateDate;
        public int delFlag;
        public String patientId;
        public String patientName;
        public String doctorId;
        public String doctorName;
        public String therapistId;
        public String therapistName;
        public String startDate;
        public String endDate;
        public String bunkId;
        public String bedNo;
        /**
         * skinStatus and delFlag are the only int fields in this class; the sample holds 1 for
         * both.
         */
        public int skinStatus;
        public String institutionId;
    }

    /**
     * A detail row with its own ids, timestamps kept as strings, and a project name, type and
     * usedNumber.
     */
    public static class DisBunkAllocDetailsDTO {
        /**
         * id :
         * createDate : 1581651122246
         * creator :
         * updateDate : 1581651122246
         * updater :
         * disBunkAllocId :
         * institutionId :
         * confirmReceiptId :
         * delFlag : 1
         * projectId :
         * projectName :
         * projectTypeName :
         * usedNumber :
         */

        public String id;
        public String createDate;
        public String creator;
        public String updateDate;
        public String updater;
        public String disBunkAllocId;
        public String institutionId;
        public String confirmReceiptId;
        /**
         * delFlag is this row's only int field.
         */
        public int delFlag;
        public String projectId;
        public String projectName;
        public String projectTypeName;
        /**
         * Held as a String, so arithmetic on it needs parsing first.
         */
        public String usedNumber;

    }
}
