/*
 * Response model that reuses TimeToastBean.DataBean as its element type; HomeFragment hands it to
 * the header's top ad slot.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

import module.mivatra.common.ui.model.TimeToastBean;

public class HomeAdBean extends BaseResponse {

    public List<TimeToastBean.DataBean> data;
}
