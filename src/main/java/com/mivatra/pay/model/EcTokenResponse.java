package com.mivatra.pay.model;

import com.module.library.http.rx.bean.BaseResponse;

/**
 * 电子券 响应对象
 */
public class EcTokenResponse extends BaseResponse {

    /**
     * 路由地址
     */
    public String data;
}
