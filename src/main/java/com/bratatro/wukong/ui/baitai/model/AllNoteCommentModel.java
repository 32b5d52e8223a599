/*
 * Wraps the DouQuanApi endpoints for comments and replies as Observables for the comment-list
 * screen. Each method adds the current user's id from Utils to its request and composes the result
 * with RxUtil.rxSchedulerHelper before returning it. Every method calls RxService.createApi afresh
 * and the class keeps no state, so the calls may be made in any order.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class AllNoteCommentModel implements BaiTaiContract.AllNoteCommentModel {

    @Override
    public Observable<CoreDataResponse<String>> addNoteComment(String noteId, String comment) {
        return RxService.createApi(DouQuanApi.class)
                .addNoteComment(noteId, Utils.getUserId(), comment)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CommentBean> getNoteCommentList(String discussId, int pageNumber, int pageSize) {
        return RxService.createApi(DouQuanApi.class)
                .getNoteCommentList(discussId, pageNumber, pageSize, Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CommentBean> getTopicCommentList(int topicId, int pageNumber) {
        // The page size is fixed at 10 here, unlike getNoteCommentList, which takes it from the
        // caller.
        return RxService.createApi(DouQuanApi.class)
                .topicCommentList(topicId, pageNumber, 10, Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> addReply(int discussId, int discussType, String content, String replierId, String replyName) {
        // Besides the caller's arguments, the request carries the current user's id, nickname and
        // image URL from Utils, placed between the content and the id and name of the user being
        // replied to.
        return RxService.createApi(DouQuanApi.class)
                .addReplyByCommit(discussId, discussType, content, Utils.getUserId(), Utils.getNick(), Utils.getImageUrl(), replierId, replyName)
                .compose(RxUtil.rxSchedulerHelper());
    }

    @Override
    public Observable<CommentReplyBean> getReplyListByCommentId(int discussId, int discussType, int pageNumber, int pageSize) {
        return RxService.createApi(DouQuanApi.class)
                .getReplyList(Utils.getUserId(), discussId, discussType, pageNumber, pageSize)
                .compose(RxUtil.rxSchedulerHelper());
    }
}
