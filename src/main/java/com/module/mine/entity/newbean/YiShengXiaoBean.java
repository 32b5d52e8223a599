/*
 * Response wrapper whose data is a list reusing DaiFuKuanBean.DataBean.ListBean items.
 */
package com.module.mine.entity.newbean;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class YiShengXiaoBean extends BaseResponse {

    public List<DaiFuKuanBean.DataBean.ListBean> data;
}
