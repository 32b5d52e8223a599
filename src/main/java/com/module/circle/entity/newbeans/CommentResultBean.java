/*
 * Response carrying one comment entry, typed as CommentListBean's ListBean.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

public class CommentResultBean extends BaseResponse {

    public CommentListBean.DataBean.ListBean data;

}
