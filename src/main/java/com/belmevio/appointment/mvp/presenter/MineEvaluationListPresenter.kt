/*
 * Fetches the list of evaluations with caller-supplied query params and passes the response data
 * to the view, or null when the request fails. The request is a GET on the page endpoint, parsed
 * as MineEvaluationListResponse and subscribed with the inherited disposable holder. Nothing is
 * stored in the presenter, so any paging state lives in the params the caller passes.
 */
package com.belmevio.appointment.mvp.presenter

import com.belmevio.appointment.entity.MineEvaluationListResponse
import com.belmevio.appointment.mvp.contract.MineEvaluationListContract
import com.module.base.ui.BasePresenterImpl
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose

import java.util.WeakHashMap

class MineEvaluationListPresenter: BasePresenterImpl<MineEvaluationListContract.View>(), MineEvaluationListContract.Presenter {

    override fun loadEvaluationListData(params: WeakHashMap<String, Any>) {
        RxRestClient.builder()
                .url("mivatra-api/evalue/page")
                .params(params)
                .build()
                .get()
                .compose(JRxCompose.obj<MineEvaluationListResponse>(MineEvaluationListResponse::class.java) )
                .safeSubscribe(object : BaseDisposableResponseObserver<MineEvaluationListResponse>(mWeakDisposable.get()) {

                    override fun onSuccess(model: MineEvaluationListResponse) {
                        hideLoading()
                        mWeakView.get()?.netEvaluationResult(model.data)
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hideLoading()
                        // Null covers every error code alike, so the view cannot tell one cause of
                        // failure from another.
                        mWeakView.get()?.netEvaluationResult(null)
                    }
                })
    }
}
