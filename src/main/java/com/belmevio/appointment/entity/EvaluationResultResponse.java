/*
 * Response wrapping one EvaluationResultBean as its data.
 */
package com.belmevio.appointment.entity;

import com.module.library.http.rx.bean.BaseResponse;

public class EvaluationResultResponse extends BaseResponse {
    public EvaluationResultBean data;
}
