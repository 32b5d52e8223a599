/*
 * Declares the contract for an appointment detail screen, which covers loading details, finishing
 * the service, rating the institution and cancelling the appointment.
 */
package com.belmevio.appointment.mvp.contract

import com.belmevio.appointment.entity.AppointmentDetailsData
import com.module.base.ui.BasePresenter
import com.module.base.ui.BaseView

import java.util.WeakHashMap

class OldClientAppointContract {
    /**
     * The view receives the detail as nullable data and is told only of success for finish,
     * evaluate and cancel; no failure callbacks are declared for those actions.
     */
    interface View : BaseView {
        fun loadAppointDetailResult(detailResult: AppointmentDetailsData?)

        fun finishServiceSuccess()
        fun postActionEvaluateSuccess()

        fun cancelAppointSuccess()
    }

    interface Presenter : BasePresenter<View> {
        fun asyncLoadAppointDetail(isHeaderRefresh: Boolean, params: WeakHashMap<String, Any>)
        //完成服务
        fun asyncFinishService(params: WeakHashMap<String, Any>)
        //医院评价
        fun asyncPostActionEvaluate(service_attitude: Int,
                                   service_technique: Int,
                                   treatment_effect: Int,
                                   diagnosis_environment: Int, appointId: String, institutionId: String)

        //退号
        fun cancelAppointment(params: WeakHashMap<String, Any>)
    }
}
