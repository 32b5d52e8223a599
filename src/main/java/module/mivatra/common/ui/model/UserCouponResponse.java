/*
 * Models one page of a user's coupons: data carries the paging counters and that page's coupon
 * list.
 */
package module.mivatra.common.ui.model;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class UserCouponResponse extends BaseResponse {

    public CouponDataBean data;

    public static final class CouponDataBean {
        /**
         * The paging counters are plain ints that stay 0 until set, so check list for null or
         * empty before requesting further pages.
         */
        public int currPage;
        public List<CouponListBean> list;
        public int pageSize;
        public int totalCount;
        public int totalPage;
    }

    public static final class CouponListBean {
        public String amount;
        public String couponId;
        public String couponName;
        public int couponStatus;
        public String couponStyle;
        public int disLimit;
        public int disLimitType;
        public int enableInstitution;
        public int enableProject;
        public String endUseTime; // 截止时间
        /**
         * institutionList and projectList hold plain strings and may be null, so guard them before
         * iterating.
         */
        public List<String> institutionList;

        public boolean isExpansion;
        public List<String> projectList;

        public int receiveLimit;
        public int receiveLimitType;
        public String startUseTime; // 开始时间
        public int useLimit;
        public int useLimitType;
        public String useMode;
    }
}
