/*
 * Loads one topic's detail and its paged comments and posts a new comment on it, each via
 * DouQuanApi and composed with RxUtil.rxSchedulerHelper.
 */
package com.bratatro.wukong.ui.baitai.model;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.utils.Utils;

import rx.Observable;

public class TopicDetailModel implements BaiTaiContract.TopicDetailModel {


    @Override
    public Observable<TopicDetailBean2> getTopicDetailData(int topicId) {
        // The topic detail is fetched by id alone, without the current user's id.
        return RxService.createApi(DouQuanApi.class).topicDetail(topicId)
                .compose(RxUtil.<TopicDetailBean2>rxSchedulerHelper());
    }

    @Override
    public Observable<CommentBean> getCommentDetailData(int topicId, int pageNumber, int pageSize) {
        // Same endpoint as AllNoteCommentModel.getTopicCommentList, but here the caller chooses
        // the page size instead of it being fixed at 10.
        return RxService.createApi(DouQuanApi.class).topicCommentList(topicId, pageNumber, pageSize, Utils.getUserId())
                .compose(RxUtil.<CommentBean>rxSchedulerHelper());
    }

    @Override
    public Observable<CoreDataResponse<String>> addComment(int topicId, String commentContent) {
        return RxService.createApi(DouQuanApi.class).addComment(topicId, Utils.getUserId(), commentContent)
                .compose(RxUtil.<CoreDataResponse<String>>rxSchedulerHelper());
    }
}
