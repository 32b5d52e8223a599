/*
 * MVP contract for a paged essay list: requestEssayList takes page, page size, optional keyword
 * and user id, and the view gets the outcome through requestEssayResult.
 */
package com.module.circle.mvp.contract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.circle.entity.newbeans.EssayListResponse

class EssayListContract {

    interface View : BaseView {
        /**
         * result is null when isSuccess is false.
         */
        fun requestEssayResult(isSuccess: Boolean, result: EssayListResponse?)
    }

    interface Presenter : BasePresenter<View> {
        fun requestEssayList(currPage: Int, pageSize: Int, keyword: String?, userId: String?)
    }

}
