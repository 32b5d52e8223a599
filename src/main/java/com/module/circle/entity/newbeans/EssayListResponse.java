/*
 * Response whose data is one page of essay posts.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

public class EssayListResponse extends BaseResponse {
    public EssayListBean data;
}
