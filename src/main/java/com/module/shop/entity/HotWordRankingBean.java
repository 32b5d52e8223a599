/*
 * Wraps a list of hot words as plain strings in data.
 */
package com.module.shop.entity;

import com.module.library.http.rx.bean.BaseResponse;

import java.util.List;

public class HotWordRankingBean extends BaseResponse {

	public List<String> data;
}
