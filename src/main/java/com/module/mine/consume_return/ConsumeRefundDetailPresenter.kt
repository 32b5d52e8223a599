/*
 * Binds the refund detail contract to BasePresenterImpl, typed on its View.
 */
package com.module.mine.consume_return

import com.module.base.ui.BasePresenterImpl

import java.util.WeakHashMap

class ConsumeRefundDetailPresenter : BasePresenterImpl<ConsumeRefundDetailContract.View>(), ConsumeRefundDetailContract.Presenter {

    override fun asyncLoadRefundData(params: WeakHashMap<String, Any>) {
    }

    /**
     * This sits outside the contract and can be reached only through the concrete
     * ConsumeRefundDetailPresenter type.
     */
    fun asyncApplyReturnBounds(params: WeakHashMap<String, Any>) {
    }
}
