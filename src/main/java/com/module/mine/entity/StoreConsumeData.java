/*
 * Consumption record for one patient_id: a paid_num string plus a list of consumption entries.
 * Each entry holds amounts as strings, an optional evaluation with four rating strings, and a
 * content_arr list of service name and quantity pairs.
 */
package com.module.mine.entity;

import java.util.List;

public class StoreConsumeData {

    public String patient_id;
    public String paid_num;
    public List<ConsumptionBean> consumption;

    public static class ConsumptionBean {

        /**
         * Holds four rating strings; code reading them should expect null when no evaluation
         * object is set.
         */
        public EvaluationBean evaluation;
        public String institution_name;
        /**
         * Amount fields (repay_sum, actual_sum, debt_sum, refund_sum, pox_coin) are strings and
         * must be parsed before any sum or comparison.
         */
        public String repay_sum;
        public String pox_coin;
        public String actual_sum;
        public String timestamp;
        public String debt_sum;
        public String evaluation_type;// evaluation_type 0未评价 1已评价 2前端追加评价
        public String refund_sum;
        public String gh_id;
        public List<ContentArrBean> content_arr;

        public static class EvaluationBean {
            public String diagnosis_environment;
            public String service_technique;
            public String treatment_effect;
            public String service_attitude;
        }

        /**
         * Same two fields as StoreConsumePayWaitResponse's ContentArrBean, but a separate type, so
         * the two cannot be passed in place of each other.
         */
        public static class ContentArrBean {

            public String s_name;
            public String num;
        }
    }
}
