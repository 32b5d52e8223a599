/*
 * Supplies paged topic and note lists from DouQuanApi, each composed with
 * RxUtil.rxSchedulerHelper.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class DouQuanModel implements BaiTaiContract.DouQuanModel {

    @Override
    public Observable<TopicBean> getTopicData(int pageNumber) {
        // The topic list is the only request in this class sent without the current user's id.
        return RxService.createApi(DouQuanApi.class)
                .getTopicList(pageNumber)
                .compose(RxUtil.<TopicBean>rxSchedulerHelper());
    }

    @Override
    public Observable<BaiTaiBean> getNotesData(int pageNumber) {
        return RxService.createApi(DouQuanApi.class)
                .notesList(Utils.getUserId(), pageNumber)
                .compose(RxUtil.<BaiTaiBean>rxSchedulerHelper());
    }
}
