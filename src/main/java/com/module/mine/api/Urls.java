package com.module.mine.api;

/**
 * Request paths are relative, with no leading slash. Most sit under mivatra-api, but the
 * goods-collect list and the address path sit under dbs/mall.
 */
public class Urls {

    public static final String LOGIN_WECHAT = "mivatra-api/apilogin/loginForWX";
    public static final String LOGIN_ACCOUNT = "mivatra-api/apilogin/login";
    //TODO 微信绑定手机号
    public static final String WECHAT_BIND_PHONE = "mivatra-api/apilogin/bindMobile";
    public static final String GET_SMS_CODE = "mivatra-api/sms/sendSms";

    public final static String GET_CONFIG = "mivatra-api/api/version/getConfig";

    public static final String ACCOUNT_DESTROY = "mivatra-api/api/cancellation";

    //TODO 意见反馈
    public static final String FEED_BANK_URL = "mivatra-api/api/feedback/add";


    //TODO 万能申请离线接口
    public static final String LOGIN_APPLY = "mivatra-api/api/offmobile/apply";

    public static final String my_sum = "mivatra-api/api/factionalism/statistics";

    /**
     * These five use the v2 theme and essay routes. Changing the version segment points at a
     * different server route.
     */
    public static final String my_topic_likes = "mivatra-api/api/v2/theme/myPraise";
    public static final String my_essays_topic = "mivatra-api/api/v2/theme/myParticipates";
    public static final String my_essays_likes = "mivatra-api/api/v2/essay/myPraise";
    public static final String my_essays_post = "mivatra-api/api/v2/essay/myEssay";
    public static final String my_essays_comment = "mivatra-api/api/v2/essay/myDiscuss";
    /**
     * This is the only collection list under dbs/mall rather than mivatra-api, so it cannot share
     * a prefix with its neighbours.
     */
    public static final String my_shop_list = "dbs/mall/api/v1/goodscollect/list";

    public static final String my_answer_hui_da_list = "mivatra-api/api/question/myDiscussList";
    public static final String my_answer_list = "mivatra-api/api/question/myReleaseList";
    public static final String my_answer_likes = "mivatra-api/api/question/praiseDuestionList";

    public static final String my_case_list = "mivatra-api/api/v2/caseStudy/collectlist";
    public static final String my_case_likes = "mivatra-api/api/v2/caseStudy/praiselist";

    /**
     * The baike paths have no api segment after mivatra-api, unlike the case and answer lists
     * above.
     */
    public static final String my_wiki_list = "mivatra-api/baikeApi/getCollectList";
    public static final String my_wiki_likes = "mivatra-api/baikeApi/getPraiseList";

    //余额
    //签到
    public static final String my_coin_total = "mivatra-api/api/coin/getMyCoinSum";
    /**
     * The sign-in, record, earn and rules paths share the coin segment with the total above.
     */
    public static final String my_coin_sign_data = "mivatra-api/api/coin/getSignInfo";
    public static final String my_coin_sign = "mivatra-api/api/coin/sign";
    public static final String my_coin_record_list = "mivatra-api/api/coin/getMyCoinList";
    public static final String my_coin_earn_info = "mivatra-api/api/coin/getEarnCoinInfo";
    public static final String my_coin_rules = "mivatra-api/api/coin/getCoinExplain";



//投诉接口
    public static final String TOU_SU_PEOPLE = "mivatra-api/api/usercomplaint/selectStore";
//    投诉提交接口
    public static final String TOU_SU_SUBMIT = "mivatra-api/api/usercomplaint/saveUserComplaint";
    //撤销投诉接口
    public static final String TOU_SU_CANCEL = "mivatra-api/api/usercomplaint/revokeComplaint";
    //用户投诉确认接口
    public static final String TOU_SU_CONFIME = "mivatra-api/api/usercomplaint/userComplaintConfirm";
//    投诉结果查询
    public static final String TOU_SU_RESULT = "mivatra-api/api/usercomplaint/getComplaintInfo";
    //    待评价消费
    public static final String TOU_NO_EVALUATE_SUBMIT = "mivatra-api/api/evaluate/queryNoEvaluateInfo";

    /**
     * The order paths sit directly under mivatra-api/orderNew, with no api segment.
     */
    public static final String my_payment_alllist = "mivatra-api/orderNew/queryUpdateDetail";
    public static final String my_payment_list = "mivatra-api/orderNew/detailOrderPage";
//TODO 购物车里面点去结算生成订单
    public static final String my_submit_order = "mivatra-api/orderNew/dbsPlaceOrder";


    //卡片列表
    public static final String my_service_agr = "mivatra-api/agreement/getDBSAgreementList";
    //卡片内容详情
    public static final String my_service_agr_inf = "mivatra-api/agreement/getDetailByPatientId";
    //卡片提交
    public static final String my_submit_service_agr = "mivatra-api/agreement/addAgreeMentInfo";
    //签名上传
    public static final String my_service_submit_sign = "mivatra-api/agreement/updateDBSAgreementSignImg";


    /**
     * User edits go through the newapi segment, not api.
     */
    public static final String my_user_info = "mivatra-api/newapi/user/modifyUserInfo";
    public static final String my_modify_pho = "mivatra-api/newapi/user/modifyMobile";
    //    订单详情
    public static final String my_take_shop_list = "mivatra-api/orderNew/detail";
    //地址接口
    public static final String ACTION_MY_ADDRESS = "dbs/mall/api/v1/address";

    /**
     * Action holds short keys, not request paths, so they carry no prefix. As compile-time
     * constants they are read as Urls.Action.NAME without any Urls instance.
     */
    public class Action {
        //    积分商城消费
        public final static String ACTION_SORE_CONSUME = "consumption_record";
        //    积分商城评价编辑
        public final static String ACTION_EVALUATE_EDIT = "evaluate_edit";
        //    积分商城消费待支付
        public final static String ACTION_CONSUME_PAY_WAIT = "consumption_pay";

    }


}
