/*
 * Models a response whose data field nests a patient record together with that patient's therapist
 * and organisation details, each held in a public static nested class. Every field starts at its
 * Java default (null or 0) until set, so callers must check the nested beans for null before
 * reading them.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

public class AppointUserBasicInfoBean extends BaseResponse {
    public BasicInfoDataBean data;

    public static final class BasicInfoDataBean {
        public String name;
        public String patientId;
        public int patientTag;

        public TherapistBean sysEmployeeDTO;
        public OrganInfoBean sysOrganInfoDto;
    }

    public static final class TherapistBean {
        public String employeeId;
        public String headImg;
        public String mobile;
        public int sexId;
        public String username;
    }

    public static final class OrganInfoBean {
        public String address;
        /**
         * lat and lon are kept as strings, so any map use must parse them and cope with null or
         * non-numeric text.
         */
        public String lat;
        public String lon;
        public String map;
        public String organId;
        public String organName;
        public String seat;
        public String tel;
        public String thumb;
        public String workEndtime;
        public String workStarttime;
    }
}
