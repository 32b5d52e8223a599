/*
 * Declares two Retrofit endpoints for case studies: a paged keyword search that returns the same
 * DQSearchBean as the note search, and a detail lookup by id. Each returns an RxJava Observable
 * that sends its request on subscription.
 */
package com.bratatro.wukong.api;

import com.bratatro.wukong.ui.baitai.model.DQSearchBean;
import com.bratatro.wukong.ui.caseanalysis.model.CaseAnalysisDetailBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CaseAnalysisApi {

    // 病例列表搜索
    @GET("caseStudy/list")
    Observable<DQSearchBean> getCaseBySearch(@Query("keyword") String searchContent, @Query("userId") String userId,
                                             @Query("currPage") int pageNum);

    // 病例分析详情
    @GET("caseStudy/check")
    Observable<CaseAnalysisDetailBean> caseAnalysisDetail(@Query("id") String id, @Query("userId") String userId);

}
