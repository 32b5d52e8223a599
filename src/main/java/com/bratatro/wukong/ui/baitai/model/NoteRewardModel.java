/*
 * Reads the current user's note reward information and submits a claim for one reward type with a
 * code. Both calls go through DouQuanApi with the user id from Utils and are composed with
 * RxUtil.rxSchedulerHelper.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class NoteRewardModel implements BaiTaiContract.NoteRewardModel {

    @Override
    public Observable<NoteRewardBean> getNoteReward() {
        return RxService.createApi(DouQuanApi.class)
                .getNoteReward(Utils.getUserId())
                .compose(RxUtil.<NoteRewardBean>rxSchedulerHelper());
    }

    @Override
    public Observable<RewardResultBean> receiveNoteReward(String rewardTypeId, String code) {
        // The reward type id and code are passed through unchanged after the user id.
        return RxService.createApi(DouQuanApi.class)
                .receiveNoteReward(Utils.getUserId(), rewardTypeId, code)
                .compose(RxUtil.<RewardResultBean>rxSchedulerHelper());
    }
}
