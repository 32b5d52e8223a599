/*
 * Pairs a presenter, which takes WeakHashMap parameter maps to load the executed list and apply
 * return bounds, with a view that adds nothing to BaseView.
 */
package com.module.mine.consume_return

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

/**
 * @类描述： //已办列表
 *
 */
class ConsumeExecutedListContract {

    interface Presenter : BasePresenter<View> {
        fun loadExecutedListData(params: WeakHashMap<String, Any>)

        fun asyncApplyReturnBounds(params: WeakHashMap<String, Any>)
    }

    interface View : BaseView
}
