/*
 * MVP contract for a paged question-and-answer list driven by requestQaList; the view callback
 * keeps the name requestCaseResult, but what it delivers is a QuestionAnswerResponse.
 */
package com.module.circle.mvp.contract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.circle.entity.newbeans.QuestionAnswerResponse

class QuestionAnswerContract {

    interface View : BaseView {
        /**
         * Delivers a QuestionAnswerResponse, which is null when isSuccess is false.
         */
        fun requestCaseResult(isSuccess: Boolean, result: QuestionAnswerResponse?)
    }

    interface Presenter : BasePresenter<View> {
        fun requestQaList(currPage: Int, pageSize: Int, keyword: String?, userId: String?)
    }

}
