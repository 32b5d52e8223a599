/*
 * Response wrapper that adds the comments detail payload to BaseApiBean.
 */
package com.module.circle.entity;

import com.module.library.http.rx.BaseApiBean;

public class CircleplCommentsDetailsData extends BaseApiBean {
    public CircleplCommentsDetailBean data;
}
