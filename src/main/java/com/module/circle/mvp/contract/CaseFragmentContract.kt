/*
 * MVP contract for a paged case list: the presenter takes page number, page size, optional keyword
 * and user id, and answers through requestCaseResult with a success flag.
 */
package com.module.circle.mvp.contract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.circle.entity.newbeans.CaseResponse

class CaseFragmentContract {

    interface View : BaseView {
        /**
         * Receives a null CaseResponse when isSuccess is false.
         */
        fun requestCaseResult(isSuccess: Boolean, result: CaseResponse?)
    }

    interface Presenter : BasePresenter<View> {
        fun requestCaseList(currPage: Int, pageSize: Int, keyword: String?, userId: String?)
    }

}
