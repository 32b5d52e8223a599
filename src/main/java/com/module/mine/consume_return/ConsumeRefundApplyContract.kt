/*
 * Pairs a presenter with a single refund application call that takes a WeakHashMap of parameters,
 * with a view that adds nothing to BaseView.
 */
package com.module.mine.consume_return

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

class ConsumeRefundApplyContract {

    interface Presenter : BasePresenter<View> {

        fun asyncApplyRefund(params: WeakHashMap<String, Any>)
    }

    interface View : BaseView
}
