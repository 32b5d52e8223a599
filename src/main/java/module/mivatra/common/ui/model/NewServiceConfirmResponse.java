/*
 * Describes a service confirmation record under data, with its people, institution, bed and
 * session times, plus a list of project entries. DataBean and ProjectNamesBean implement
 * Serializable, so a record can go through Java serialization as long as the list instances it
 * holds are serializable too.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class NewServiceConfirmResponse extends BaseResponse {

    public DataBean data;

    public static final class DataBean implements Serializable {

        public String avgScore;
        public String bedNo;
        public String bunkId;
        public String doctorId;
        public String doctorName;
        /**
         * Start and end dates are longs, and nothing here fixes their unit or epoch, so confirm
         * the unit before formatting them.
         */
        public long endSkinDate;
        public String institutionId;
        public String institutionName;
        public String patientId;
        public String patientName;
        public List<ProjectNamesBean> skinProjects;

        public long startSkinDate;
        public int submitSkinStatus;
        public String therapistId;
        public String therapistName;

        public static class ProjectNamesBean implements Serializable {
            public String addNumber;
            public int canUse;
            public String disConfirmReceiptId;
            public String endTime;
            public String id;
            public boolean isAddNone;
            public int isShow;
            public String orderId;
            public String orderItemId;
            public String preUseRemark;
            public String projectId;
            public String projectName;
            public String projectTypeName;

            public boolean select;
            public String seletedFlag;

            /**
             * ProjectNamesBean nests a list of its own type, so an item can carry shared
             * sub-items, and any recursive walk must stop at null or empty lists.
             */
            public List<ProjectNamesBean> shareDetailItems;
            public int shareItemLimit;
            public int shareItemNumber;
            /**
             * Unlike the int counters around it, this is a boxed Integer that can be null, and
             * unboxing it directly throws NullPointerException.
             */
            public Integer shareItemSurplusNum;
            public int shareOnceUseLimit;
            public String shareTitle;
            public String shareTotalNum;
            public String shareTotalPrice;


            public int skinCareLimit;
            public String startTime;
            public int surplus;
            public String usableNumber;
            public String useFlag;
            public String usedNumber;
        }
    }
}
