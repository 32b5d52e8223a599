/*
 * Wraps a payment token reply from the pay module as data.
 */
package com.module.shop.entity;

import com.mivatra.pay.model.EcTokenResponse;
import com.module.library.http.rx.BaseApiBean;

public class CreateOrderResponse extends BaseApiBean {

	public EcTokenResponse data;
}
