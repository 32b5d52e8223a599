/*
 * MVP contract for one question's detail screen that pairs each presenter request with a view
 * callback. requestQaDetail answers through requestQaResult, and requestQaCommentList answers
 * through the view method of the same name with a page of comments. requestDeleteQa answers
 * through requestDeleteQuestion, which reports only a success flag.
 */
package com.module.circle.mvp.contract

import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView
import com.module.circle.entity.newbeans.QuestionAnswerCommentResponse
import com.module.circle.entity.newbeans.QuestionAnswerDetailResponse

class QuestionAnswerDetailContract {

    interface View : BaseView {
        fun requestQaResult(isSuccess: Boolean, result: QuestionAnswerDetailResponse?)
        fun requestQaCommentList(isSuccess: Boolean, result: QuestionAnswerCommentResponse?)
        fun requestDeleteQuestion(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun requestQaDetail(id: String?)
        fun requestDeleteQa(userId: String?, id: String?)
        fun requestQaCommentList(questionId: String?, currPage: Int, pageSize: Int)
    }

}
