/*
 * Runs keyword searches over three sources, cases, BaiKe and notes, each through its own API
 * interface. All three return DQSearchBean pages composed with RxUtil.rxSchedulerHelper, so
 * callers handle the results the same way.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.BaiKeApi;
import com.bratatro.wukong.api.CaseAnalysisApi;
import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class DQSearchModel implements BaiTaiContract.DQSearchModel {
    @Override
    public Observable<DQSearchBean> getCase(String query, int pageNumber) {
        // The case search takes the query before the user id, while the BaiKe and note searches
        // take the user id first.
        return RxService.createApi(CaseAnalysisApi.class).getCaseBySearch(query, Utils.getUserId() ,pageNumber)
                .compose(RxUtil.<DQSearchBean>rxSchedulerHelper());
    }

    @Override
    public Observable<DQSearchBean> getBaiKe(String query, int pageNumber) {
        return RxService.createApi(BaiKeApi.class).searchByKeyword(Utils.getUserId(), query,pageNumber)
                .compose(RxUtil.<DQSearchBean>rxSchedulerHelper());
    }

    @Override
    public Observable<DQSearchBean> getNote(String query, int pageNumber) {
        return RxService.createApi(DouQuanApi.class).searchByKeyword(Utils.getUserId(), query,pageNumber)
                .compose(RxUtil.<DQSearchBean>rxSchedulerHelper());
    }
}
