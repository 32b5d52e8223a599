/*
 * API response whose public data field holds a list of UserAddressModel entries.
 */
package com.module.mine.entity;

import com.module.library.http.rx.BaseApiBean;
import com.module.ui.common.bean.UserAddressModel;

import java.util.List;

public class MyAddressBean extends BaseApiBean {

    public List<UserAddressModel> data;


}
