/*
 * Pairs a presenter that loads refund detail data from a WeakHashMap of parameters with a view
 * that adds nothing to BaseView.
 */
package com.module.mine.consume_return

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

/**
 * @类描述：//退单列表的退单详情
 *
 */
class ConsumeRefundDetailContract {

    interface Presenter : BasePresenter<View> {

        fun asyncLoadRefundData(params: WeakHashMap<String, Any>)
    }

    interface View : BaseView
}
