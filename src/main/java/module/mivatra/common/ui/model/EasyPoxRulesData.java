/*
 * Groups eight rule entries under data, all sharing one inner type that carries a coin value and a
 * percent as text, plus a limit count.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

public class EasyPoxRulesData extends BaseResponse {

    public PoxDataBean data;

    public static final class PoxDataBean {
        public PoxCoinValueInnerBean appointmentResp;
        public PoxCoinValueInnerBean essayFirstResp;
        public PoxCoinValueInnerBean essayMoreResp;
        public PoxCoinValueInnerBean offlineFirstDayResp;
        public PoxCoinValueInnerBean payPercentResp;
        public PoxCoinValueInnerBean questionAnswerResp;
        public PoxCoinValueInnerBean recommendResp;
        public PoxCoinValueInnerBean topicCoinResp;
    }

    public static final class PoxCoinValueInnerBean {
        public String coinValue;
        public int limitCount;
        public boolean limitShowStatus;
        public String percent;

        /**
         * Only these two fields have initializers, so a new entry reads as shown and not completed
         * until code sets them.
         */
        public boolean showStatus = true;
        public boolean completeStatus = false;
    }
}
