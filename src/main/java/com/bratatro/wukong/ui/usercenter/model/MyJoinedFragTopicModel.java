/*
 * Fetches the topics the user has joined, filtered by an int type, from DouQuanApi with the user
 * id read from Utils, passing the result through RxUtil's scheduler transformer.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Class: MyJoinedFragTopicModel
 */

public class MyJoinedFragTopicModel implements UserCenter.MyJoinedFragTopicModel {
    @Override
    public Observable<MyJoinedTopicBean> getData(int type) {
        return RxService.createApi(DouQuanApi.class).myJoinTopic(Utils.getUserId(), type)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
