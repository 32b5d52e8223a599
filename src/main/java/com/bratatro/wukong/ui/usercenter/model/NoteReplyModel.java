/*
 * Pages through the user's note replies and deletes a comment, both through DouQuanApi with the
 * user id taken from Utils.
 */
package com.bratatro.wukong.ui.usercenter.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.main.model.MyReplyBean;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Class: NoteReplyModel
 */

public class NoteReplyModel implements UserCenter.NoteReplyModel {
    @Override
    public Observable<MyReplyBean> getData(int page, int type) {
        // DouQuanApi takes type before page, the reverse of getData's own parameter order, so the
        // arguments appear swapped here.
        return RxService.createApi(DouQuanApi.class).myReplyNotes(Utils.getUserId(),  type,page)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> delete(String id) {
        // The comment id goes first, then the user id.
        return RxService.createApi(DouQuanApi.class)
                .deleteComment(id,Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }
}
