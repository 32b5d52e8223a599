/*
 * Response whose data is a plain list of hot-word strings.
 */
package com.module.circle.entity.newbeans;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class HotWordRankingBean extends BaseResponse {
    public List<String> data;
}
