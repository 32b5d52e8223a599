/*
 * Binds the refund application contract to BasePresenterImpl, typed on its View.
 */
package com.module.mine.consume_return

import com.module.base.ui.BasePresenterImpl

import java.util.WeakHashMap

class ConsumeRefundApplyPresenter : BasePresenterImpl<ConsumeRefundApplyContract.View>(), ConsumeRefundApplyContract.Presenter {

    override fun asyncApplyRefund(params: WeakHashMap<String, Any>) {
    }

    /**
     * The contract does not declare this method, so callers need the concrete presenter type to
     * reach it.
     */
    fun asyncApplyReturnBounds(params: WeakHashMap<String, Any>) {
    }
}
