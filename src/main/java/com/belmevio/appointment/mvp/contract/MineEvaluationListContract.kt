/*
 * Declares the contract for the evaluation list screen: the presenter fetches the list with the
 * given query params and hands the data, or null on failure, to the view.
 */
package com.belmevio.appointment.mvp.contract

import com.belmevio.appointment.entity.MineEvaluationListResponse
import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

class MineEvaluationListContract {
    interface View : BaseView {
        fun netEvaluationResult(resultData: MineEvaluationListResponse.DataBean?)
    }

    interface Presenter : BasePresenter<View> {
        fun loadEvaluationListData(params: WeakHashMap<String, Any>)
    }
}
