/*
 * Defines the shop page's three list requests for tags, rush purchase goods and collage goods.
 * Each one is answered by its own view callback with a success flag and a nullable list.
 */
package com.module.shop.mvp.constract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.shop.entity.newBean.GoodsListBean
import com.module.shop.entity.newBean.TagBean

class ShopFragmentContract {

    interface View : BaseView {
        //标签列表
        fun requestTagResult(isSuccess: Boolean, result: MutableList<TagBean>?)

        fun requestRushPurchaseResult(isSuccess: Boolean, result: MutableList<GoodsListBean>?)

        fun requestCollageResult(isSuccess: Boolean, result: MutableList<GoodsListBean>?)
    }

    interface Presenter : BasePresenter<View> {
        //标签列表
        fun asyncRequestTagData()

        fun asyncRequestRushPurchaseData()

        fun asyncRequestCollageData()
    }


}
