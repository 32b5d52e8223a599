/*
 * Fetches what a note detail view works with: the note itself, its comment pages and recommended
 * notes. It also posts and deletes comments, all through DouQuanApi with the current user's id
 * attached and composed with RxUtil.rxSchedulerHelper. It holds no state, and its addNoteComment
 * and getNoteCommentList send the same requests as the methods of the same name in
 * AllNoteCommentModel.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class NoteDetailModel implements BaiTaiContract.NoteDetailModel {

    @Override
    public Observable<NoteDetailBean> getData(String noteId) {
        return RxService.createApi(DouQuanApi.class)
                .noteDetail(noteId, Utils.getUserId())
                .compose(RxUtil.<NoteDetailBean>rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> addNoteComment(String noteId, String comment) {
        return RxService.createApi(DouQuanApi.class)
                .addNoteComment(noteId, Utils.getUserId(), comment)
                .compose(RxUtil.<CoreDataResponse<String>>rxSchedulerHelper());
    }

    @Override
    public Observable<CommentBean> getNoteCommentList(String discussId, int pageNumber, int pageSize) {
        return RxService.createApi(DouQuanApi.class)
                .getNoteCommentList(discussId, pageNumber, pageSize, Utils.getUserId())
                .compose(RxUtil.<CommentBean>rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> deleteComment(String commentId) {
        // The request carries only the comment id and the current user's id.
        return RxService.createApi(DouQuanApi.class)
                .deleteComment(commentId, Utils.getUserId())
                .compose(RxUtil.<CoreDataResponse<String>>rxSchedulerHelper());
    }

    @Override
    public Observable<RecommendNoteBean> getRecommendNotes(String labelId, int discussId) {
        // The recommendation request sends the user id first, then the label id and the discussion
        // id as given.
        return RxService.createApi(DouQuanApi.class)
                .getRecommendNotes(Utils.getUserId(), labelId, discussId)
                .compose(RxUtil.<RecommendNoteBean>rxSchedulerHelper());
    }
}
