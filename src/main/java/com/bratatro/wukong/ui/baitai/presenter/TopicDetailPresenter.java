/*
 * Presenter for a topic detail screen: it loads the topic and its paged comments, posts new
 * comments, and estimates how far a RecyclerView has scrolled. The three network methods share one
 * pattern: they subscribe to the mModel observable, hand the subscription to mRxManager, and send
 * the bean to mView when its code is 0, or its message to showError otherwise. getScollYDistance
 * works on the view alone and touches no presenter state.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.TopicDetailBean2;

public class TopicDetailPresenter extends BaiTaiContract.TopicDetailPresenter {

    @Override
    public void getTopicDetailData(int topicId) {
        mRxManager.add(mModel.getTopicDetailData(topicId)
                .subscribe(new BaseSubscriber<TopicDetailBean2>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(TopicDetailBean2 bean) {
                        super.onNext(bean);
                        // Success is code 0; only then does the detail bean reach getData.
                        if (bean.getCode() == 0) {
                            mView.getData(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void getCommentDetailData(int topicId, int page, int pageSize) {
        // topicId, page and pageSize are passed to the model unchanged.
        mRxManager.add(mModel.getCommentDetailData(topicId, page, pageSize)
                .subscribe(new BaseSubscriber<CommentBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommentBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            mView.getCommentList(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void addComment(int topicId, String content) {
        mRxManager.add(mModel.addComment(topicId, content)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> response) {
                        super.onNext(response);
                        if (response.getCode() == 0) {
                            // On success the whole response, not just a flag, goes to the view.
                            mView.addCommentResult(response);
                        } else {
                            mView.showError(response.getMsg());
                        }
                    }
                })
        );
    }

    // Estimates the vertical scroll offset, assuming all items share the first visible item's height
    public int getScollYDistance(RecyclerView rv) {
        // The cast needs a LinearLayoutManager; any other layout manager throws ClassCastException
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiablechildView = layoutManager.findViewByPosition(position);
        // When no view is laid out at that position, such as in an empty list, the result is 0.
        if (firstVisiablechildView == null) {
            return 0;
        }
        int itemHeight = firstVisiablechildView.getHeight();
        // getTop is negative once the first item is partly scrolled off, so subtracting it adds
        // the hidden part: position 3, height 200 and top -50 give 3 * 200 + 50 = 650.
        return (position) * itemHeight - firstVisiablechildView.getTop();
    }

}
