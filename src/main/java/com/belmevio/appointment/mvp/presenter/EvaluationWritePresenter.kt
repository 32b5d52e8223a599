/*
 * Backs the evaluation-writing screen with two requests: a GET for skin project info and a POST
 * that saves the filled-in evaluation. Each call shows loading first and hides it in both the
 * success and error callbacks. It reports to the view through the weak reference, with null or
 * false standing for failure.
 */
package com.belmevio.appointment.mvp.presenter

import com.belmevio.appointment.entity.EvaluationSkinInfoResponse
import com.belmevio.appointment.mvp.contract.EvaluationWriteContract
import com.module.base.ui.BasePresenterImpl
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.bean.BaseResponse
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose

import java.util.WeakHashMap

class EvaluationWritePresenter: BasePresenterImpl<EvaluationWriteContract.View>(), EvaluationWriteContract.Presenter {

    override fun loadSkinInfo() {
        popupLoading(null)
        RxRestClient.builder()
                .url("mivatra-api/evalue/getSkinProjectInfo")
                .build()
                .get()
                .compose(JRxCompose.obj<EvaluationSkinInfoResponse>(EvaluationSkinInfoResponse::class.java) )
                .safeSubscribe(object : BaseDisposableResponseObserver<EvaluationSkinInfoResponse>(mWeakDisposable.get()) {

                    override fun onSuccess(model: EvaluationSkinInfoResponse) {
                        hideLoading()
                        mWeakView.get()?.skinInfoResult(model.data)
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hideLoading()
                        // Null tells the view that the skin info could not be loaded.
                        mWeakView.get()?.skinInfoResult(null)
                    }
                })
    }

    override fun submitEvaluationData(params: WeakHashMap<String, Any>) {
        // The same params map is handed back to the view in both outcomes, so the view can see
        // what was submitted without keeping its own copy.
        popupLoading("评价保存中")
        RxRestClient.builder()
                .url("mivatra-api/evalue/saveEvaluate")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj<BaseResponse>(BaseResponse::class.java) )
                .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {

                    // The body is parsed only as BaseResponse, so reaching onSuccess is what
                    // counts as a saved evaluation.
                    override fun onSuccess(model: BaseResponse) {
                        hideLoading()
                        mWeakView.get()?.submitEvaluationResult(true, params)
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hideLoading()
                        mWeakView.get()?.submitEvaluationResult(false, params)
                    }
                })
    }
}
