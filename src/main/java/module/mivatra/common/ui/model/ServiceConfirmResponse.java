/*
 * Describes a service record under data with therapist, institution, start date and status, plus
 * project entries that each give an image URL, a count and a name. DataBean and its project
 * entries implement Serializable, so the record can pass through Java serialization.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ServiceConfirmResponse extends BaseResponse {

    public DataBean data;

    public static final class DataBean implements Serializable {
        public String recordId;
        public int recordType;
        public String skinId;
        public String therapistName;
        public long skinStartDate;
        public long skinStatus;

        public String empType;
        public String institutionName;

        public List<ProjectNamesBean> projectNames;

        public static class ProjectNamesBean implements Serializable {
            public String imageUrl;
            public int num;
            public String projectName;
        }
    }
}
