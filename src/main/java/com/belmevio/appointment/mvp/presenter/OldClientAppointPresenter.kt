/*
 * Drives an appointment screen by loading appointment details, cancelling an appointment, posting
 * a service evaluation and finishing a service, each through an observable from the model. Each
 * request shows a loading popup (except a header-refresh load) and subscribes with an observer
 * built from the shared weak disposable. It hides the loading on both success and error and
 * reports back to a weakly held view that may already be gone. A response flagged unsuccessful is
 * shown as a short toast with its message instead of reaching the view.
 */
package com.belmevio.appointment.mvp.presenter

import com.belmevio.appointment.entity.AppointmentDetailsData
import com.belmevio.appointment.mvp.contract.OldClientAppointContract
import com.belmevio.appointment.mvp.model.OldClientAppointModel
import com.module.base.ui.BasePresenterImpl
import com.module.library.http.rx.bean.BaseResponse
import com.module.library.http.rx.bean.NumberDataResponse
import com.module.library.http.rx.observable.BaseDisposableResponseObserver
import com.module.library.utils.AlertUtil
import com.module.library.utils.JsonUtil
import java.util.WeakHashMap

class OldClientAppointPresenter : BasePresenterImpl<OldClientAppointContract.View>(), OldClientAppointContract.Presenter {

    /**
     * Created on first use and shared by all four requests.
     */
    private val mAppointDetailModel by lazy { OldClientAppointModel() }

    override fun asyncLoadAppointDetail(isHeaderRefresh: Boolean, params: WeakHashMap<String, Any>) {
        // On a header refresh no popup is shown, yet hideLoading still runs when the request
        // completes.
        if (!isHeaderRefresh) {
            popupLoading("")
        }
        mAppointDetailModel
                .loadAppointDetailMessage(params)
                .subscribe(object : BaseDisposableResponseObserver<AppointmentDetailsData>(mWeakDisposable.get()) {
                    override fun onSuccess(model: AppointmentDetailsData) {
                        hideLoading()
                        if (model.isSuccessful) {
                            // The safe call means a result arriving after the view was collected
                            // is dropped without notice.
                            mWeakView.get()?.loadAppointDetailResult(model)
                        } else {
                            AlertUtil.showShort(model.msg)
                        }
                    }

                    override fun onError(errorCode: Int, errorMsg: String) {
                        hideLoading()
                        // The detail load is the only request that forwards network errors to the
                        // view, so the screen can show a failed state.
                        mWeakView.get()?.loadNetFailed(errorCode, errorMsg)
                    }
                })
    }

    override fun cancelAppointment(params: WeakHashMap<String, Any>) {
        popupLoading("取消中...")
        // The map is serialized to a JSON string here, unlike the other requests, which hand the
        // map to the model as is.
        val jsonData = JsonUtil.toJson(params)
        mAppointDetailModel
                .cancelAppoint(jsonData)
                .safeSubscribe(object : BaseDisposableResponseObserver<NumberDataResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: NumberDataResponse) {
                        hideLoading()
                        if (model.isSuccessful) {
                            mWeakView.get()?.cancelAppointSuccess()
                        } else {
                            AlertUtil.showShort(model.msg)
                        }
                    }

                    // The error is not passed on, so the view gets no callback and only the
                    // loading popup closes.
                    override fun onError(status: Int, errorMsg: String) {
                        hideLoading()
                    }
                })
    }

    override fun asyncPostActionEvaluate(service_attitude: Int, service_technique: Int, treatment_effect: Int, diagnosis_environment: Int, appointId: String, institutionId: String) {
        popupLoading(null)
        // Each rating is sent as a string, so a rating of 5 becomes "5" in the request.
        val map = WeakHashMap<String, Any>().apply {
            this["serviceAttitude"] = service_attitude.toString()
            this["serviceTechnique"] = service_technique.toString()
            this["treatmentEffect"] = treatment_effect.toString()
            this["diagnosisEnvironment"] = diagnosis_environment.toString()
            // The text comment is always sent empty; only the four numeric ratings and the two ids
            // carry data.
            this["comment"] = ""
            this["appointId"] = appointId
            this["institutionId"] = institutionId
        }
        mAppointDetailModel
                .asyncPostEvaluate(map)
                .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: BaseResponse) {
                        hideLoading()
                        if (model.isSuccessful) {
                            mWeakView.get()?.postActionEvaluateSuccess()
                        } else {
                            AlertUtil.showShort(model.msg)
                        }
                    }

                    // As with cancelling, a failed evaluation leaves the view uninformed apart
                    // from the loading popup closing.
                    override fun onError(status: Int, errorMsg: String) {
                        hideLoading()
                    }
                })
    }

    override fun asyncFinishService(params: WeakHashMap<String, Any>) {
        popupLoading("结束中..")
        // The params map goes straight to the model without being converted to JSON.
        mAppointDetailModel
                .asyncFinishService(params)
                .safeSubscribe(object : BaseDisposableResponseObserver<BaseResponse>(mWeakDisposable.get()) {
                    override fun onSuccess(model: BaseResponse) {
                        hideLoading()
                        if (model.isSuccessful) {
                            mWeakView.get()?.finishServiceSuccess()
                        } else {
                            AlertUtil.showShort(model.msg)
                        }
                    }

                    override fun onError(status: Int, errorMsg: String) {
                        hideLoading()
                    }
                })

    }
}
