/*
 * Declares how the evaluation-writing screen and its presenter talk: the presenter fetches skin
 * project info and saves an evaluation, and each outcome is reported back through a view callback.
 */
package com.belmevio.appointment.mvp.contract

import com.belmevio.appointment.entity.EvaluationSkinInfoResponse
import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

class EvaluationWriteContract {
    interface View : BaseView {
        fun skinInfoResult(result: EvaluationSkinInfoResponse.DataBean?)

        fun submitEvaluationResult(isSuccess: Boolean,params: WeakHashMap<String, Any>)
    }

    interface Presenter : BasePresenter<View> {
        fun loadSkinInfo()

        fun submitEvaluationData(params: WeakHashMap<String, Any>)
    }
}
