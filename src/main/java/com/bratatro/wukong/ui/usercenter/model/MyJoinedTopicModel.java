/*
 * Removes a joined topic for the current user through DouQuanApi; the topic id goes first and the
 * user id from Utils second, an order the positional call must keep.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Class: MyJoinedTopicModel
 */

public class MyJoinedTopicModel implements UserCenter.MyJoinedTopicModel {
    @Override
    public Observable<CoreDataResponse<String>> delete(String topicId) {
        return RxService.createApi(DouQuanApi.class).removeMyJoinedTopic(topicId,Utils.getUserId()).compose(RxUtil.rxSchedulerHelper());
    }

}
