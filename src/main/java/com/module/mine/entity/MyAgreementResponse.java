/*
 * Agreement response shape: data carries a web_url string and a list of records. Each record holds
 * patient, contract, fee and maintenance-period values as strings, plus a nested list of give_good
 * items.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;

import java.util.List;

public class MyAgreementResponse extends BaseApiBean {

    public DataBean data;

    public static class DataBean {

        public String web_url;
        /**
         * Can be null or empty, so any loop over it must check both cases.
         */
        public List<InfoDataBean> info_data;

        public static class InfoDataBean {

            public String patient_id;
            public String acne_type;
            public String acne_position;
            public String acne_grade;
            public String skin_type;
            public String url;
            public String fee_sum;
            public String maintain_num;
            public String maintain_start_time;
            public String maintain_end_time;
            public String status;
            public String timestamp;
            public String timestamp1;
            public String s_name;
            public String s_id;
            public String patient_name;
            public String underwriting_start_time;
            public String underwriting_end_time;
            /**
             * This record's contract id; each GiveGoodBean below carries a field with the same
             * name.
             */
            public String contract_id;
            public String actual_sum;
            public String doctor_id;
            public String institution_id;
            public String face_url;
            public String mobile;
            public String IDcard;
            public String contract_type;
            /**
             * Nested items carry type, num, good_id, good_name and sum as strings, so counts and
             * amounts must be parsed before use.
             */
            public List<GiveGoodBean> give_good;

            /**
             * Plain holder with six public string fields and no behaviour.
             */
            public static class GiveGoodBean {

                public String type;
                public String num;
                public String good_id;
                public String good_name;
                public String sum;
                public String contract_id;

            }
        }
    }
}
