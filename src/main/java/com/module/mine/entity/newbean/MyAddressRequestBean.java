/*
 * Response wrapper whose data field is a list of UserAddressBean entries.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

import module.mivatra.common.ui.model.UserAddressBean;

public class MyAddressRequestBean extends BaseResponse {

    public List<UserAddressBean> data;
}
