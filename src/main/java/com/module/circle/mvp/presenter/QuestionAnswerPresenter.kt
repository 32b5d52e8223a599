/*
 * Fetches one page of the question-and-answer list over HTTP and reports the outcome to the view.
 * requestQaList puts the paging, search and user values into a query map and sends a GET through
 * RxRestClient. JRxCompose turns the response into a QuestionAnswerResponse. The observer then
 * calls requestCaseResult on the view, with true and the model on success or false and null on
 * error.
 */
package com.module.circle.mvp.presenter

import com.module.base.ui.BasePresenterImpl
import com.module.circle.entity.newbeans.QuestionAnswerResponse
import com.module.circle.mvp.contract.QuestionAnswerContract
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import java.util.WeakHashMap

class QuestionAnswerPresenter: BasePresenterImpl<QuestionAnswerContract.View>(), QuestionAnswerContract.Presenter {

    override fun requestQaList(currPage: Int, pageSize: Int, keyword: String?, userId: String?) {
        // keyword and userId are put into the map even when they are null.
        val params = WeakHashMap<String, Any?>()
        params["currPage"] = currPage
        params["pageSize"] = pageSize
        params["keyword"] = keyword
        params["userId"] = userId
        RxRestClient.builder()
            .url("mivatra-api/api/question/list")
            .params(params)
            .build()
            .get()
            .compose(JRxCompose.obj(QuestionAnswerResponse::class.java))
            .subscribe(object: BaseDisposableResponseObserver<QuestionAnswerResponse>(mWeakDisposable.get()) {
                override fun onError(errorCode: Int, errorMsg: String) {
                    // The view is held through a weak reference and may be cleared once the screen
                    // is gone; in that case the result is dropped.
                    if (mWeakView.get() != null) {
                        mWeakView.get()!!.requestCaseResult(false, null)
                    }
                }

                override fun onSuccess(model: QuestionAnswerResponse) {
                    if (mWeakView.get() != null) {
                        mWeakView.get()!!.requestCaseResult(true, model)
                    }
                }

            })
    }
}
