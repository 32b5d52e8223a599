package com.module.circle.entity.circledata;

import com.module.library.http.rx.BaseApiBean;

/**
 * Answer of pimple_circlelist: the envelope and one page of conversations and themes.
 */
public class CircleDatas extends BaseApiBean {
    public DataBean data;
}
