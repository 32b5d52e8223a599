/*
 * Response whose data is a list of wiki entries.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class WikiListRequestBean extends BaseResponse {

    public List<WiKiBean> data;

}
