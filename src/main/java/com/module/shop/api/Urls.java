/*
 * Holds the relative endpoint paths of the mall backend as string constants, which presenters such
 * as ShopCartPresenter pass to RxRestClient.url when they build a request. Each value is a path
 * with no host and no leading slash. Most paths share the "dbs/mall/api/v1/" prefix.
 * ACTION_SHOP_HOT_WORD leaves out the v1 segment, and ACTION_SHOP_ORDER is only "order".
 * ACTION_SHOP_JOIN_CART, ACTION_SHOP_CART_LIST and ACTION_SHOP_CART_UPDATE hold the same
 * "shop-cart" path. The caller's HTTP method tells them apart: the cart presenter lists with GET
 * and changes a count with PUT.
 */
package com.module.shop.api;

/**
 * @file Urls
 */
public class Urls {

    /**
     * 获取订单列表
     */
    public static final String ORDER_LIST = "dbs/mall/api/v1/order/page";

    /**
     * 尊享抢购
     */
    public static final String RUSH_PURCHASE = "dbs/mall/api/v1/rush/list";

    /**
     * 获取物流公司列表
     */
    public static final String SHIP_COMPANY_LIST = "dbs/mall/api/v1/getCourierCompanyName";

    /**
     * 申请退货
     */
    public static final String ORDER_APPLY_RETURN = "dbs/mall/api/v1/work/stack/order/dbsRefund";

    /**
     * 获取物流信息
     */
    public static final String GET_LOGISTICS_INFO = "dbs/mall/api/v1/getLogisticsInfo";

    /**
     * 门户-创建线下订单
     */
    public static final String ORDER_CREATE_OFFLINE = "dbs/mall/api/v1/work/stack/order/submit";

    /**
     * 门户-线下订单确认收货
     */
    public static final String SHOP_CONFIRM_OFFLINE = "dbs/mall/api/v1/work/stack/order/confirm";

    /**
     * 门户-获取线下订单列表
     */
    public static final String ORDER_LIST_OFFLINE = "dbs/mall/api/v1/mallPage";

    /**
     * 门户-线下订单取消
     */
    public static final String ACTION_SHOP_ORDER_CANCEL_OFFLINE = "dbs/mall/api/v1/cancel";

    /**
     * 门户-线下订单取消退货
     */
    public static final String ORDER_RETURN_CANCEL_OFFLINE = "dbs/mall/api/v1/cancelRefund";

    /**
     * 商城-工位列表
     */
    public static final String SHOP_WORKSTATION_LIST = "dbs/mall/api/v1/searchProject";

    /**
     * 门户-线下订单详情
     */
    public static final String ACTION_SHOP_ORDER_DETAIL_OFFLINE = "dbs/mall/api/v1/mallOrderDetail";

    /**
     * 商城-线下商品详情页
     */
    public static final String ACTION_SHOP_DETAIL_OFFLINE = "dbs/mall/api/v1/project/detail";

    /**
     * 商城首页
     */
    public static final String ACTION_SHOP_INDEX = "dbs/mall/api/v1/index-infos";

    /**
     * 商圈搜索接口
     */
    public static final String ACTION_SHOP_INDEX_SEARCH = "dbs/mall/api/v1/goods/search";

    /**
     * Path of the goods detail endpoint in the same "goods" group as the search path above and
     * SEARCH_GOODS_BY_TAG. Only the path is fixed here; any query parameters or body come from the
     * caller.
     */
    public static final String ACTION_SHOP_COLLECTION = "dbs/mall/api/v1/goods/detail";

    /**
     * 商圈热词
     */
    public static final String ACTION_SHOP_HOT_WORD = "dbs/mall/api/word/hotWordRanking";

    /**
     * 猜你喜欢
     */
    public static final String ACTION_SHOP_LIKE = "dbs/mall/api/v1/guess/like";

    /**
     * 商圈-加入购物车
     */
    public static final String ACTION_SHOP_JOIN_CART = "dbs/mall/api/v1/shop-cart";

    /**
     * 商圈-订单
     */
    public static final String ACTION_SHOP_ORDER = "order";

    /**
     * 商圈-购物车列表
     */
    public static final String ACTION_SHOP_CART_LIST = "dbs/mall/api/v1/shop-cart";

    /**
     * 门户-购物车修改商品数量
     */
    public static final String ACTION_SHOP_CART_UPDATE = "dbs/mall/api/v1/shop-cart";

    /**
     * 商圈-购物车删除商品
     */
    public static final String ACTION_SHOP_CART_DELETE = "dbs/mall/api/v1/shop-cart/delete";

    /**
     * 商圈-确认订单
     */
    public static final String ACTION_ORDER_CONFIRM = "dbs/mall/api/v1/shop-cart/confirm";

    /**
     * 商圈-创建线上订单
     */
    public static final String ACTION_ORDER_CREATE = "dbs/mall/api/v1/submitOrder";

    /**
     * 商圈-订单详情
     */
    public static final String ACTION_SHOP_ORDER_DETAIL = "dbs/mall/api/v1/order/detail";

    /**
     * 商圈-修改地址
     */
    public static final String ACTION_SHOP_ORDER_ADDRESS_UPDATE = "dbs/mall/api/v1/changeAddress";

    /**
     * 门户-线上订单取消
     */
    public static final String ACTION_SHOP_ORDER_CANCEL = "dbs/mall/api/v1/order/cancel";

    /**
     * 商圈-线上订单删除
     */
    public static final String ACTION_SHOP_ORDER_DELETE = "dbs/mall/api/v1/delete";

    /**
     * 商圈-线上订单完成
     */
    public static final String ACTION_SHOP_ORDER_FINISH = "dbs/mall/api/v1/order/finish";

    /**
     * 商圈-线上订单提醒发货
     */
    public static final String ACTION_SHOP_ORDER_REMIND = "dbs/mall/api/v1/notifySend";

    /**
     * 商城门户-加入收藏
     */
    public static final String ACTION_SHOP_COLLECT_ADD = "dbs/mall/api/v1/goodscollect/save";

    /**
     * 商城门户-取消收藏
     */
    public static final String ACTION_SHOP_COLLECT_CANCEL = "dbs/mall/api/v1/goodscollect/del";

    /**
     * 订单确认-选择地址
     */
    public static final String ACTION_ORDER_DEFAULT_ADDRESS = "dbs/mall/api/v1/address/default";

    /**
     * 订单支付后回执
     */
    public static final String ACTION_ORDER_PAY_SUCCESS = "dbs/mall/api/v1/paySuccess";

    /**
     * 取消退款
     */
    public static final String ACTION_RETURN_CANCEL = "dbs/mall/api/v1/ret/cancel";

    /**
     * 填写物流信息
     */
    public static final String ACTION_REFUND_ADD_COMPANY = "dbs/mall/api/v1/ret/addCompany";

    /**
     * 提交售后订单
     */
    public static final String ACTION_REFUND_SUBMIT = "dbs/mall/api/v1/ret/submitRetOrder";

    /**
     * 售后原因
     */
    public static final String ACTION_REFUND_REASON = "dbs/mall/api/v1/ret/retOrderConfig";

    /**
     * 商品退款详情
     */
    public static final String ACTION_REFUND_INFO = "dbs/mall/api/v1/ret/info";

    /**
     * 获取单个商品详情
     */
    public static final String ACTION_REFUND_FEE = "dbs/mall/api/v1/order/item/detail";

    /**
     * 售后申请列表
     */
    public static final String ACTION_GOODS_LIST_SERVICES = "dbs/mall/api/v1/order/apply/list";

    /**
     * 标签列表
     */
    public static final String TAG_LIST = "dbs/mall/api/v1/tag/list";

    /**
     * 标签搜索
     */
    public static final String SEARCH_GOODS_BY_TAG = "dbs/mall/api/v1/goods/searchByTag";

    /**
     * 拼团列表
     */
    public static final String COLLAGE_LIST = "dbs/mall/api/v1/collage/list";

    /**
     * 参与拼团
     */
    public static final String COLLEGE_JOIN = "dbs/mall/api/v1/collage/team/join";

    /**
     * 我的拼团列表
     */
    public static final String GET_MY_COLLAGE_LIST = "dbs/mall/api/v1/collage/myList";

    /**
     * 发起拼团
     */
    public static final String COLLEGE_LAUNCH = "dbs/mall/api/v1/collage/team/launch";

    /**
     * 拼团队伍
     */
    public static final String COLLAGE_TEAM = "dbs/mall/api/v1/collage/team";
}
