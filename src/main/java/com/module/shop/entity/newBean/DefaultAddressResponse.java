/*
 * Response whose data is one UserAddressBean, the default address.
 */
package com.module.shop.entity.newBean;

import com.module.library.http.rx.bean.BaseResponse;

import module.mivatra.common.ui.model.UserAddressBean;

/**
 * describe:默认地址
 **/
public class DefaultAddressResponse extends BaseResponse {
    public UserAddressBean data;
}
