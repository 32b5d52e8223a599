/*
 * Maps the agreement response body onto public fields on top of BaseResponse. data carries the
 * person's name, mobile and idcard, a template string, annex strings, tag groups and an agreement
 * list. Each nested bean implements Serializable, so a whole entry can pass through Java
 * serialization.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 服务协议列表 (agreement/getDBSAgreementList, getDetailByPatientId)
 */
public class MyAgreementResponse extends BaseResponse {
    public DataBean data;

    public static class DataBean implements Serializable {
        public String name;
        public String mobile;
        public String idcard;
        public int idcardVerify;
        public String content;//协议模板
        public List<String> annex;
        /**
         * Each group pairs one tag string with its own list of id and tageName entries.
         */
        public List<TypeRatingInfoBean> typeRatingInfo;
        public List<AgreementListBean> agreementList;

        public static class TypeRatingInfoBean implements Serializable {
            public String tag;
            public List<InfoBean> info;

            public static class InfoBean implements Serializable {
                public String id;
                public String tageName;
            }
        }

        /**
         * One entry per agreement row, linked to a patient by patientId.
         */
        public static class AgreementListBean implements Serializable {
            public String rowId;
            public String patientId;
            public String goodsName;
            public int agreementStatus;//-1 0 未签 1 已签
            public int payType;
            public String signImg;
            public long beginDate;
            public long endDate;
            /**
             * Both price fields are kept as unparsed strings.
             */
            public String totalPrice;
            public String unPayPrice;
            public String projectInfo;//json 数组
            /**
             * A nested object whose only field is disposeNum.
             */
            public SignProjectInfoBean signProjectInfo;

            public static class SignProjectInfoBean implements Serializable {
                public int disposeNum;
            }
        }
    }
}
