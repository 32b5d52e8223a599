/*
 * Defines how the goods detail screen and its presenter talk to each other. The presenter fetches
 * online or offline goods detail, toggles collection and adds goods to the cart. Each request
 * answers through one view callback that carries a success flag.
 */
package com.module.shop.mvp.constract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.shop.entity.newBean.GoodsDetailResponseBean
import com.module.shop.entity.newBean.JoinCartResponse

/**
 * @类描述：商品详情以及加入购物车等
 */
class GoodsDetailContract {

    interface Presenter : BasePresenter<View> {

        fun requestGoodsDetailInfo(goods_id: String)

        fun requestGoodsDetailForOffline(goods_id: String)//线下商品详情

        //isCollect==0:收藏 其他:取消收藏
        fun collectGoods(goods_id: String, isCollect: Int)

        //num:商品数量  actionType 0:购物车，1：购买  shopType 0,默认 1:线上商城, 2:线下商城
        fun joinCart(goods_id: String, num: Int, actionType: Int, shopType: Int = 0)
    }

    interface View : BaseView {
        fun collectGoodsResult(isSuccess: Boolean)

        //actionType 0:购物车，1：购买
        fun joinCartResultView(isSuccess: Boolean, cartResult: JoinCartResponse?, actionType: Int)

        /**
         * Both the online and the offline detail requests answer here, so the bean is nullable for
         * the failure case.
         */
        fun requestResultForGoodsDetailView(isSuccess: Boolean, goodsDetailResponse: GoodsDetailResponseBean?)
    }
}
