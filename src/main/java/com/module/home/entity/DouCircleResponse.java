/*
 * Response wrapper whose data list holds the EssayListBean items that HomeFragment shows in its
 * waterfall list.
 */
package com.module.home.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class DouCircleResponse extends BaseResponse {

    public List<EssayListBean> data;
}
