/*
 * Pages through the notes the user has published and deletes one by id, both through DouQuanApi.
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
 * Class: NotePublishModel
 */

public class NotePublishModel implements UserCenter.NotePublishModel {
    @Override
    public Observable<NotePublishBean> getData(int page) {
        // A fixed 0 sits between the user id and the page number, so the caller controls only the
        // page.
        return RxService.createApi(DouQuanApi.class)
                .myPublishNotes(Utils.getUserId(), 0, page)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> delete(String noteId) {
        // Only the note id is sent; no user id goes with the delete.
        return RxService.createApi(DouQuanApi.class)
                .deleteNotes(noteId)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
