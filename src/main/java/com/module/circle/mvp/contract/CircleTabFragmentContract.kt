/*
 * MVP contract for topic lists. The presenter fetches a page by keyword and user, or by user id
 * alone through the one-argument overload; both report through requestTopicResult.
 */
package com.module.circle.mvp.contract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.circle.entity.newbeans.TopicListBean

class CircleTabFragmentContract {

    interface View : BaseView {
        fun requestTopicResult(isSuccess: Boolean, result: MutableList<TopicListBean>?)
    }

    interface Presenter : BasePresenter<View> {
        fun asyncRequestTopicData(currPage: Int, pageSize: Int, keyword: String?, userId: String?)
        fun asyncRequestTopicData(userId: String?)
    }
}
