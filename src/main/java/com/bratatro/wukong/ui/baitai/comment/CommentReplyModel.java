package com.bratatro.wukong.ui.baitai.comment;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

/**
 * Builds the comment and reply requests for the current user. Each method returns the observable
 * without subscribing; the presenter subscribes.
 */
public class CommentReplyModel {
    /**
     * 删除话题下的评论
     *
     * @param commitId
     */
    public Observable<CoreDataResponse<String>> deleteTopicComment(int commitId){
        // The delete endpoints take the id as a string, so the int is concatenated with an empty
        // string.
        return RxService.createApi(DouQuanApi.class)
                .deleteTopicComment(commitId + "", Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 删除笔记下的评论
     *
     * @param commitId
     */
    public Observable<CoreDataResponse<String>> deleteNoteComment(int commitId){
        return RxService.createApi(DouQuanApi.class)
                .deleteComment(commitId + "", Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 评论下的回复
     *
     * @param commitId
     * @param discussType
     * @param content
     * @param byReplierId
     * @param byReplierName
     */
    public Observable<CoreDataResponse<String>> addCommentReply(int commitId, int discussType,
                                                                String content, String byReplierId, String byReplierName){
        // The sender's id, nick and avatar come from Utils. Only the target's id and name are
        // taken from the caller.
        return RxService.createApi(DouQuanApi.class)
                .addReplyByCommit(commitId, discussType, content, Utils.getUserId(),
                        Utils.getNick(), Utils.getImageUrl(), byReplierId, byReplierName)
                .compose(RxUtil.rxSchedulerHelper());
    }

    /**
     * 删除评论下的回复
     *
     * @param id
     */
    public Observable<CoreDataResponse<String>> deleteCommentReply(int id){
        return RxService.createApi(DouQuanApi.class)
                .removeMineReply(id + "", Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper());
    }
}
