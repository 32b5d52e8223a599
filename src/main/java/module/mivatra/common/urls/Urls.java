package module.mivatra.common.urls;

/**
 * Paths carry no leading slash, so they resolve against the HTTP client's base URL. That base must
 * end in a slash. Prefixes differ between mivatra-api and dbs/mall.
 */
public class Urls {
    // 个人资料
    public static final String OLD_CLIENT_BASIC_INFO = "mivatra-api/newapi/appoint/queryPatientBasicInfo";

    public static final String TOU_ALLOC_CONFIRM = "mivatra-api/api/alloc/patient";
    public static final String TOU_TRANS_CONFIRM = "mivatra-api/api/trans/confirm";
    public static final String TOU_NO_EVALUATE_SUBMIT = "mivatra-api/api/evaluate/queryNoEvaluateInfo";

    // 服务确认
    public static final String SERVICE_CONFIRM_DATA = "mivatra-api/api/disbunkalloc/getCustomerSkinConfirm";
    public static final String SERVICE_CONFIRM = "mivatra-api/api/disbunkalloc/saveCustomerSkinConfirm";
    public static final String GET_SERVICE_CONFIRM_DATA = "mivatra-api/api/disbunkalloc/getSubmitSkinInfo";

    public static final String NEW_SERVICE_CONFIRM = "mivatra-api/api/disbunkalloc/startSubmitSkin";

    //  优惠券
    public static final String COUPON_LIST = "dbs/mall/api/v1/coupon/myList";
}
