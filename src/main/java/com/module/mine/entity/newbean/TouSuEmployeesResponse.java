/*
 * Response wrapper whose data is a list of employee records, each with an employee id, name,
 * mobile, image, department, job, organisation, sex, nationality and face ids as strings, plus an
 * int role code.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class TouSuEmployeesResponse extends BaseResponse {

    public List<ComplaintsInnerDataBean> data;

    public static final class ComplaintsInnerDataBean {

        public String employeeId;
        public String username;
        public String mobile;
        public String headImg;
        public String departId;
        public String jobId;
        public String jobName;
        public String organId;
        public String sexId;
        public String nationalityId;
        public String faceUuid;
        public int roleCode;

    }
}
