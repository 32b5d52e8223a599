/*
 * Binds the executed list presenter contract to BasePresenterImpl, typed on that contract's View
 * interface.
 */
package com.module.mine.consume_return

import com.module.base.ui.BasePresenterImpl

import java.util.WeakHashMap

class ConsumeExecutedListPresenter : BasePresenterImpl<ConsumeExecutedListContract.View>(), ConsumeExecutedListContract.Presenter {
    override fun loadExecutedListData(params: WeakHashMap<String, Any>) {
    }

    override fun asyncApplyReturnBounds(params: WeakHashMap<String, Any>) {
    }
}
