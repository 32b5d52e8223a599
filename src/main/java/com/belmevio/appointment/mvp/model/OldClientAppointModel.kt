/*
 * Builds the network requests behind the appointment detail screen: fetching details, cancelling,
 * finishing a service and posting an evaluation. Each method sets up RxRestClient with an endpoint
 * and a body, turns the reply into a typed response with JRxCompose, and returns the Observable
 * for the caller to subscribe to. No state is kept between calls.
 */
package com.belmevio.appointment.mvp.model

import com.belmevio.appointment.entity.AppointmentDetailsData
import com.module.library.http.rx.RxRestClient
import com.module.library.http.rx.bean.BaseResponse
import com.module.library.http.rx.bean.NumberDataResponse
import com.module.library.http.rx.transformer.JRxCompose
import com.module.library.utils.JsonUtil

import io.reactivex.Observable

import java.util.WeakHashMap

class OldClientAppointModel {

    /**
     * Sends the map as GET query parameters, and the reply is parsed into AppointmentDetailsData.
     */
    fun loadAppointDetailMessage(params: WeakHashMap<String, Any>): Observable<AppointmentDetailsData> {
        return RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/myAppointDetail")
                .params(params)
                .build()
                .get()
                .compose(JRxCompose.obj<AppointmentDetailsData?>(AppointmentDetailsData::class.java))
    }

    /**
     * Takes a body that is already serialized, unlike asyncFinishService, which serializes its map
     * itself.
     */
    fun cancelAppoint(params: String): Observable<NumberDataResponse?> {
        return RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/cancelAppoint")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj<NumberDataResponse?>(NumberDataResponse::class.java))

    }

    fun asyncFinishService(params: WeakHashMap<String, Any>): Observable<BaseResponse?> {
        return RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/finishSkin")
                .raw(JsonUtil.toJson(params))
                .build()
                .post()
                .compose(JRxCompose.obj<BaseResponse?>(BaseResponse::class.java))
    }

    /**
     * Posts the map through params() rather than as a raw JSON body, unlike the other two POST
     * calls.
     */
    fun asyncPostEvaluate(params: WeakHashMap<String, Any>): Observable<BaseResponse?> {
        return RxRestClient.builder()
                .url("mivatra-api/newapi/appoint/evaluateBooking")
                .params(params)
                .build()
                .post()
                .compose(JRxCompose.obj<BaseResponse?>(BaseResponse::class.java))
    }
}
