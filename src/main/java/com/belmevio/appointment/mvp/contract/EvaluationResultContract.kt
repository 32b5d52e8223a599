/*
 * Declares the view and presenter interfaces for showing an evaluation result and for submitting a
 * request to change the assigned doctor or therapist.
 */
package com.belmevio.appointment.mvp.contract

import com.belmevio.appointment.entity.EvaluationResultBean
import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

class EvaluationResultContract {
    interface View : BaseView {
        /**
         * Gets null when loading the evaluation fails.
         */
        fun evaluationResult(model: EvaluationResultBean?)

        fun staffChangeSubmitted(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun loadEvaluationData(params: WeakHashMap<String, Any?>)

        fun submitStaffChange(checkUpdate: Int)
    }
}
