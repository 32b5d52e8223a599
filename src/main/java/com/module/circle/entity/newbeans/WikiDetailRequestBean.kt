/*
 * Response wrapper that adds one nullable WiKiBean to the fields of BaseResponse.
 */
package com.module.circle.entity.newbeans

import com.module.library.http.rx.bean.BaseResponse

data class WikiDetailRequestBean(
    val data: WiKiBean?
) : BaseResponse()
