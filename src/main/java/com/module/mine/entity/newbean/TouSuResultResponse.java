/*
 * Response wrapper for one complaint record. It holds ids, user and content strings, long
 * timestamps and int disposition fields. It also has category selections as string lists (effect,
 * service, consumption, environment) and a list of per-employee entries. Both nested types
 * implement Serializable, so the record can go through Java serialization.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TouSuResultResponse extends BaseResponse {

    public ResultBean data;

    public static final class ResultBean implements Serializable {
        public String complaintId;
        public long complaintTime;
        public String userName;
        /**
         * Fields typed Object accept whatever value the response carries, so readers must check
         * the runtime type before casting. The int and long fields default to 0 when unset.
         */
        public Object managerRemark;
        public String institutionId;
        public String content;
        public Object cancel;
        public Object noofficialpaymentIssues;
        public int source;
        public Object reportEverywhere;
        public List<String> effect;
        public Object handlerName;
        public String patientId;
        public Object onlineNegative;
        public Object emotional;
        public int disposeStatus;
        public Object offlineNegative;
        public int changeDoctor;
        public int changeTherapist;
        public int isContact;
        public Object handlerId;
        public List<String> service;
        public Object comments;
        public Object hallhealthIssues;
        public List<String> consumption;
        public Object antechamberhealthIssues;
        public Object requestProcessing;
        public long confirmTime;
        public Object toilethealthIssues;
        public int expired;
        public long disposeTime;
        public String contentRemark;
        public List<ListEmpBean> list;
        public List<String> environment;

        /**
         * One per-employee complaint entry. complaintId shares its name with the outer record's
         * field, and updateTime is an Object while createTime is a long.
         */
        public static final class ListEmpBean implements Serializable {

            public String id;
            public String complaintId;
            public int complaintType;
            public String complaintContent;
            public int changeEmployee;
            public String employeesId;
            public String employeesName;
            public int roleCode;
            public int typeStatus;
            public long createTime;
            public String createUserId;
            public Object updateTime;
            public String updateUserId;
            public int delFlag;

        }
    }
}
