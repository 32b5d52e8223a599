package com.mivatra.pay.model;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * 优+支付 响应对象
 */
public class UniPayStringResponse extends BaseResponse {

    /**
     * 响应数据体 String 类型
     */
    public String data;
}
