/*
 * Drives the evaluation-result screen: it fetches an evaluation and posts a request to reassign
 * the patient's doctor, therapist or both. Both requests go through RxRestClient, are parsed as
 * EvaluationResultResponse and are subscribed with an observer given the inherited disposable
 * holder. Each request shows loading before it is sent and hides it in both callbacks. Results
 * reach the view only through the weak view reference, so a view that is gone gets nothing.
 */
package com.belmevio.appointment.mvp.presenter

import com.belmevio.appointment.entity.EvaluationResultResponse
import com.belmevio.appointment.mvp.contract.EvaluationResultContract
import com.module.base.account.AccountManager
import com.module.base.ui.BasePresenterImpl
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.http.rx.transformer.JRxCompose
import com.module.library.utils.device.SystemUtil

import java.util.WeakHashMap

class EvaluationResultPresenter: BasePresenterImpl<EvaluationResultContract.View>(), EvaluationResultContract.Presenter {

    override fun loadEvaluationData(params: WeakHashMap<String, Any?>) {
        popupLoading(null)
        RxRestClient.builder()
                .url("mivatra-api/evalue/getEvaluateBySkinId")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj<EvaluationResultResponse>(EvaluationResultResponse::class.java) )
                .safeSubscribe(object : BaseDisposableResponseObserver<EvaluationResultResponse>(mWeakDisposable.get()) {

                    override fun onSuccess(model: EvaluationResultResponse) {
                        hideLoading()
                        mWeakView.get()?.evaluationResult(model.data)
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hideLoading()
                        // Null tells the view that the load failed, whatever the error code.
                        mWeakView.get()?.evaluationResult(null)
                    }
                })

    }

    override fun submitStaffChange(checkUpdate: Int) {
        // -1 means no change was chosen, so no request is sent and no loading is shown.
        if (checkUpdate == -1) {
            return
        }

        var params = WeakHashMap<String, Any?>()
        params.put("patientId",  AccountManager.getCheckPatientId())
        // Both flags start at 0 and are then raised: 1 sets changeDoctor, 2 sets changeTherapist
        // and 3 sets both. Any other value, such as 0, posts both flags as 0.
        params.put("changeDoctor", 0)
        params.put("changeTherapist", 0)
        if (checkUpdate == 1) {
            params.put("changeDoctor", 1)
        } else if (checkUpdate == 2) {
            params.put("changeTherapist", 1)
        } else if (checkUpdate == 3) {
            params.put("changeDoctor", 1)
            params.put("changeTherapist", 1)
        }
        params.put("deviceToken", SystemUtil.getInstance().deviceUUID)
        popupLoading("提交中")
        RxRestClient.builder()
                .url("mivatra-api/api/alloc/patient")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj<EvaluationResultResponse>(EvaluationResultResponse::class.java))
                .safeSubscribe(object : BaseDisposableResponseObserver<EvaluationResultResponse>(mWeakDisposable.get()) {

                    override fun onSuccess(model: EvaluationResultResponse) {
                        hideLoading()
                    }

                    override fun onError(errorCode: Int, errorMsg: String?) {
                        hideLoading()
                    }
                })
    }

}
