/*
 * Holds the ARouter path strings used to open screens and fragments across modules, grouped by
 * module in nested classes. ARouter takes the first path segment as a route's group, so every path
 * under one nested class shares that group, apart from a few noted below. A route opens only when
 * this exact string matches a path registered with ARouter, which is why IntentUtil builds every
 * request from these constants instead of literal strings.
 */
package module.mivatra.common.arouter;

/**
 * Only static constants live here, so the class and its nested classes are never instantiated to
 * read a path.
 */
public class RouterPathConfig {
    /**
     * 启动页
     */
    public static final String LAUNCHER_ACTIVITY = "/launcher/LauncherActivity";

    /**
     * Its one path is in group "main"; the home tab fragment lives in HomeModule under group
     * "home".
     */
    public static class MainModule {
        /**
         * 主页面
         */
        public static final String MAIN_HOME_ACTIVITY = "/main/HomeActivity";
    }

    /**
     * Fragment paths are built the same way as activity paths; with ARouter, navigating to a
     * fragment route returns a new instance rather than starting a screen.
     */
    public static class HomeModule {
        /**
         * 首页Fragment
         */
        public static final String HOME_HOME_FRAGMENT = "/home/HomeFragment";
        /**
         * 站内信页面
         */
        public static final String HOME_MESSAGE_TAB="/home/MessageTabActivity";
    }

    /**
     * Several paths here have three or four segments, such as
     * "/circle/topic/TopicDetailsActivity", but ARouter still groups all of them by the first
     * segment, "circle".
     */
    public static class CircleModule {
        /**
         * 主页面 新圈子
         */
        public static final String CIRCLE_CIRCLE_FRAGMENT = "/circle/CircleFragment";
        /**
         * 全部发布
         */
        public static final String CIRCLE_CIRCLE_ALLRELEASE="/circle/AllReleaseActivity";
        /**
         * 搜索页面
         */
        public static final String CIRCLE_CIRCLE_SEARCH="/circle/search/SearchActivity";
        /**
         * 百科详情页
         */
        public static final String CIRCLE_CIRCLE_ENCYCLOPEDIASDETAILS="/circle/encyclopedias/EncyclopediasDetailsActivity";
        /**
         * 随笔详情页
         */
        public static final String CIRCLE_CIRCLE_INFORMALESSAYDETAILS="/circle/informalessay/InformalEssayDetailsActivity";
        /**
         * 问答详情页
         */
        public static final String CIRCLE_CIRCLE_QUESTIONSANSWERSDETAILS="/circle/questionsanswers/QuestionsAnswersDetailsActivity";
        /**
         * 案例详情页
         */
        public static final String CIRCLE_CIRCLE_CASEDETAILS="/circle/cases/CaseDetailsActivity";
        /**
         * 全部话题页
         */
        public static final String CIRCLE_CIRCLE_ALLTOPIC="/circle/topic/AllTopicActivity";
        /**
         * 话题详情页
         */
        public static final String CIRCLE_CIRCLE_TOPICDETAILS="/circle/topic/TopicDetailsActivity";
        /**
         * 我要回答页
         */
        public static final String CIRCLE_CIRCLE_LETMEANSWER="/circle/questionsanswers/LetMeAnswerActivity";
    }

    /**
     * IntentUtil's toGoodsDetailPage uses GOODS_DETAIL while toGoodsDetailNewPage uses
     * GOODS_DETAIL_NEW, so the two reach different activities even though both carry "goods_id".
     */
    public static class ShopModule {

        /**
         * 商城购物车页
         */
        public static final String SHOP_SHOP_CART = "/shop/ShopCartActivity";
        /**
         * 商城fragment
         */
        public static final String SHOP_SHOP_FRAGMENT = "/shop/ShopFragment";
        /**
         * 商品详情页
         */
        public static final String GOODS_DETAIL = "/shop/goods/goodsDetailActivity";

        /**
         * 商品详情页
         */
        public static final String GOODS_DETAIL_NEW = "/shop/goods/goodsDetailInfoActivity";

        /**
         * 商城订单列表页
         */
        public static final String SHOP_ORDER = "/shop/ShopOrderActivity";

        /**
         * 商城订单详情页
         */
        public static final String GOODS_ORDER_DETAIL = "/shop/goods/OrderDetailActivity";

        /**
         * 商城自取订单详情页
         */
        public static final String TAKE_SELF_ORDER_DETAIL = "/shop/TakeSelfOrderDetailActivity";

        /**
         * Opened by IntentUtil.toMyCollegeTabActivity, which always sends "collage_type" 0.
         */
        public static final String SHOP_COLLAGE = "/shop/CollageActivity";

        /**
         * 商城订单支付结果页
         */
        public static final String ORDER_PAY_RESULT = "/shop/goods/PayResultActivity";

        /**
         * 商城退货列表
         */
        public static final String ORDER_RETURN_GOODS_LIST = "/shop/order/return/ReturnGoodsListActivity";
        /**
         * 商城退货详情
         */
        public static final String ORDER_RETURN_DETAIL = "/shop/order/OrderReturnActivity";
        /**
         * 拼团详情页
         */
        public static final String COLLEGE_GOODS_DETAIL="/shop/college/CollegeActivity";
    }

    /**
     * Every path in this class starts with "/appointment", so all of them share that ARouter
     * group.
     */
    public static class AppointmentModule {

        /**
         * 预约 首页
         */
        public static final String APPOINTMENT_APPOINTMENT_FRAGMENT = "/appointment/AppointmentFragment";
        /**
         * 预约 选择门店
         */
        public static final String APPOINTMENT_NEW_CLIENT_FRAGMENT = "/appointment/NewClientChooseShopFragment";
        /**
         * 预约 选择城市
         */
        public static final String APPOINTMENT_SELECT_CITY = "/appointment/NewClientSelectCityActivity";
        /**
         * 预约 查看预约
         */
        public static final String APPOINTMENT_APPOINTMENT_ACTIVITY = "/appointment/ClientAppointmentActivity";
        /**
         * 预约 预约详情
         */
        public static final String APPOINTMENT_APPOINTMENT_DETAIL = "/appointment/ClientAppointDetailActivity";

        /**
         * Despite its MINE_ prefix, this path sits in group "appointment", not "mine".
         */
        public static final String MINE_EVALUATION_TAB="/appointment/MineEvaluationListTabActivity";

        /**
         * IntentUtil.selectInstitutionsForResult opens this path for a result, so the target
         * screen has to set a result for the caller to receive a choice.
         */
        public static final String INSTITUTIONS_CHOOSE_ACT = "/appointment/InstitutionsChooseActivity";
    }

    /**
     * The constants mix MINE_ and MAIN_MINE_ prefixes, but every path begins with "/mine", so they
     * all fall in one group, including the deeper "/mine/address/MyAddressActivity".
     */
    public static class MineModule {
        /**
         * 个人中心
         */
        public static final String MINE_MINE_FRAGMENT = "/mine/MineFragment";
        /**
         * 兑换中心
         */
        public static final String MAIN_MINE_EXCHANGE_STORE = "/mine/ExchangeStoreActivity";
        /**
         * 签到
         */
        public static final String MAIN_MINE_SIGNIN = "/mine/SignInActivity";

        /**
         * 兑换详情
         */
        public static final String MAIN_MINE_EXCHANGE_DETAILS = "/mine/ExchangeDetailsActivity";
        /**
         * 兑换完成
         */
        public static final String MAIN_MINE_EXCHANGE_COMPLETE = "/mine/ExchangeCompleteActivity";
        /**
         * 兑换记录
         */
        public static final String MAIN_MINE_EXCHANGE_RECORDS = "/mine/ExchangeRecordsActivity";
        /**
         * 我的地址
         */
        public static final String MAIN_MINE_ADDRESS="/mine/address/MyAddressActivity";
        /**
         * 登录
         */
        public static final String MINE_SIGN_ACTIVITY = "/mine/LoginActivity";
        /**
         * 币币购规则
         */
        public static final String MAIN_MINE_RULE="/mine/RuleActivity";
        /**
         * 币币线上充值
         */
        public static final String MAIN_MINE_EXCHANGE_ONLINE="/mine/ExchangeOnlineActivity";
        /**
         * 我的币币
         */
        public static final String MAIN_MINE_CURRENCY_DETAILS="/mine/CurrencyDetailsActivity";


    }
    /**
     * The chat path starts with "/online", so it belongs to group "online" even though the class
     * is named ChatModule.
     */
    public static class ChatModule {
        /**
         * 在线客服聊天界面
         */
        public static final String CHAT_CHAT_MESSAGE = "/online/KeFuChatActivity";
    }
}
