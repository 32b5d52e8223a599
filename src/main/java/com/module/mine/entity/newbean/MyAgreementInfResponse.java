/*
 * Models a response with agreement-related details for one patient. It carries name, ID card and
 * mobile, a rating with tags and attachments, patient details, and an agreement list whose element
 * type comes from MyAgreementResponse. The rating info appears twice, at data level and inside
 * typeRating, with the same element type, and nothing here links the two lists.
 */
package com.module.mine.entity.newbean;

import com.google.gson.annotations.SerializedName;
import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class MyAgreementInfResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public List<TypeRatingBean.TypeRatingInfoBean> typeRatingInfo;

        public String name;
        public TypeRatingBean typeRating;
        public List<String> annex;
        public int payType;
        /**
         * idcard and idcardVerify exist both here and in PatientDetailBean (there as idCard and
         * idcardVerify), and each copy is filled only from its own level of the JSON.
         */
        public PatientDetailBean patientDetail;
        public String idcard;
        public int idcardVerify;
        public String mobile;

        public List<MyAgreementResponse.DataBean.AgreementListBean> agreementList;

        public static class TypeRatingBean {
            public Object institutionAddress;
            public Object latitude;
            public Long createDate;
            /**
             * createDate is a Long but updateDate a String in this type, so the two timestamps
             * need different handling.
             */
            public String updateDate;
            public String creator;
            public String id;
            public Object patientDTO;
            public Object longitude;
            public String institutionId;
            public String doctorId;
            public String therapistId;
            public Object acenType;
            public String doctorName;
            public int grade;
            public List<AnnexListBean> annexList;
            public List<TypeRatingInfoBean> typeRatingInfo;
            public String patientId;

            public static class TypeRatingInfoBean {

                public Object tagType;
                public String tag;
                /**
                 * Gson reads the JSON key "code" into codeX, so the Java field can be renamed
                 * without touching the key, while changing the annotation value stops that key
                 * from being read.
                 */
                @SerializedName("code")
                public String codeX;
                public List<InfoBean> info;

                public static class InfoBean {
                    public String id;
                    public String tageName;
                    public String parentId;
                }
            }

            public static class AnnexListBean {

                public String name;
                public String size;
                public String url;
            }
        }

        public static class PatientDetailBean {
            /**
             * brithday and several other fields here are typed Object, so their runtime type
             * depends on what the parser produced.
             */
            public Object brithday;
            public String doctorName;
            public Object remReceNum;
            public Object transferStoreType;
            public Object wechat;
            public String toExamineFirstTime;
            public Object pass;
            public String city;
            public int age;
            public String institutionName;
            public Object toyReceNum;
            public Object allReceNum;
            public Object roomNumber;
            public Object faceId;
            public String patientId;
            public String prov;
            public String dist;
            public String name;
            public String mobile;
            public Object flag;
            public Object faceUrl;
            public String idCard;
            public String therapistId;
            public String patientTag;
            public int sex;
            public String doctorId;
            public String therapistName;
            public String headImgUrl;
            public String institutionId;
            public Object faceIdVerify;
            public int idcardVerify;
        }
    }
}
