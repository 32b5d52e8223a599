/*
 * Drives the comment screen. Each method starts one model request, subscribes a BaseSubscriber to
 * it, registers the subscription with mRxManager and reports the outcome to mView. A response code
 * of 0 counts as success, and any other code sends the response message to mView.showError.
 * Fetched replies and newly posted replies are both turned into CommentBean reply items, so the
 * view handles a single reply type.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.CommentReplyBean;
import com.bratatro.wukong.utils.TimeUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AllNoteCommentPresenter extends BaiTaiContract.AllNoteCommentPresenter {

    @Override
    public void addNoteComment(String discussId, String comment) {
        mRxManager.add(mModel.addNoteComment(discussId, comment)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        // The base handler runs first and then the message is shown; every
                        // subscriber in this class follows this pattern.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> s) {
                        // On success the view only learns the outcome; no comment data is passed,
                        // unlike addReply, which hands over a built reply item.
                        if (s.getCode() == 0) {
                            mView.addCommentResult(true);
                        } else {
                            // On failure the false result reaches the view before the server
                            // message does.
                            mView.addCommentResult(false);
                            mView.showError(s.getMsg());
                        }
                    }
                }));

    }

    @Override
    public void getNoteCommentList(String discussId, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getNoteCommentList(discussId, pageNumber, pageSize)
                .subscribe(new BaseSubscriber<CommentBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        // Here super.onNext is called before the code check, unlike in
                        // addNoteComment and addReply.
                        super.onNext(commentBean);
                        if (commentBean.getCode() == 0) {
                            // The whole CommentBean goes to the view as is; this presenter does
                            // not merge pages.
                            mView.commentList(commentBean);
                        } else {
                            mView.showError(commentBean.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getTopicCommentList(int topicId, int pageNumber) {
        mRxManager.add(mModel.getTopicCommentList(topicId, pageNumber)
                .subscribe(new BaseSubscriber<CommentBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommentBean commentBean) {
                        super.onNext(commentBean);
                        if (commentBean.getCode() == 0) {
                            mView.commentList(commentBean);
                        } else {
                            mView.showError(commentBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * position is final because the anonymous subscriber reads it; content, replierId and
     * replyName are read there too and must stay effectively final.
     */
    @Override
    public void addReply(int discussId,int discussType,String content,String replierId,String replyName,final int position) {
        mRxManager.add(mModel.addReply(discussId,discussType,content,replierId,replyName)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> s) {
                        if (s.getCode() == 0) {
                            // The response data must hold the new reply's id as a decimal string,
                            // because generateReplyData parses it with Integer.parseInt. Null, or
                            // a value such as "12a", throws NumberFormatException.
                            mView.addReplyResult(true, generateReplyData(content,replierId,replyName,s.getData()),position);
                        } else {
                            // A failed reply still calls addReplyResult, with null data, so the
                            // view gets the position back either way.
                            mView.addReplyResult(false,null,position);
                            mView.showError(s.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void getReplyListByCommentId(int discussId, int discussType, int pageNumber, int pageSize, final int commentPosition) {
        mRxManager.add(mModel.getReplyListByCommentId(discussId, discussType, pageNumber, pageSize)
                .subscribe(new BaseSubscriber<CommentReplyBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommentReplyBean commentReplyBean) {
                        super.onNext(commentReplyBean);
                        if (commentReplyBean.getCode() == 0) {
                            List<CommentReplyBean.DataBean> dataBeans = commentReplyBean.getData();
                            // An empty page and a missing list both end in
                            // getReplyListByCommentId(null, ...), so the view must handle null and
                            // not only an empty list.
                            if (dataBeans != null && dataBeans.size() > 0) {
                                // Each CommentReplyBean.DataBean is copied field by field into the
                                // reply type used inside CommentBean, keeping the server's order.
                                // For example, three items in give a list of three in the same
                                // order, passed on with commentPosition.
                                List<CommentBean.DataBean.ReplyListBean> replyListBeans = new ArrayList<>(dataBeans.size());
                                for (CommentReplyBean.DataBean dataBean : dataBeans) {
                                        CommentBean.DataBean.ReplyListBean replyListBean = new CommentBean.DataBean.ReplyListBean();
                                        replyListBean.setId(dataBean.getId());
                                        replyListBean.setDiscussId(dataBean.getDiscussId());
                                        replyListBean.setContent(dataBean.getContent());
                                        replyListBean.setDiscussType(dataBean.getDiscussType());
                                        replyListBean.setReplyType(dataBean.getReplyType());
                                        replyListBean.setReplierId(dataBean.getReplierId());
                                        replyListBean.setReplierName(dataBean.getReplierName());
                                        replyListBean.setReplierHeadImg(dataBean.getReplierHeadImg());
                                        replyListBean.setByReplierId(dataBean.getByReplierId());
                                        replyListBean.setByReplierName(dataBean.getByReplierName());
                                        replyListBean.setCreateUserId(dataBean.getCreateUserId());
                                        replyListBean.setVerifyStatus(dataBean.getVerifyStatus());
                                        replyListBean.setDelFlag(dataBean.getDelFlag());
                                        replyListBean.setCreateTime(dataBean.getCreateTime());
                                        replyListBean.setUpdateTime(dataBean.getUpdateTime());
                                        replyListBean.setPageNumber(dataBean.getPageNumber());
                                        replyListBean.setPageSize(dataBean.getPageSize());
                                        replyListBeans.add(replyListBean);
                                }
                                mView.getReplyListByCommentId(replyListBeans, commentPosition);
                            } else {
                                mView.getReplyListByCommentId(null, commentPosition);
                            }
                        } else {
                            // A nonzero code only shows the message; getReplyListByCommentId is
                            // not called, so no position comes back in that case.
                            mView.showError(commentReplyBean.getMsg());
                        }
                    }
                }));
    }

    /**
     * Builds the item for a reply the current user has just posted, without fetching it. The id
     * comes from the response, the replier fields from Utils, and the replied-to user from the
     * arguments. Fields such as discussId, discussType and verifyStatus are left unset.
     */
    public CommentBean.DataBean.ReplyListBean generateReplyData(String content, String replierId, String replyName, String reply_id) {
        CommentBean.DataBean.ReplyListBean data = new CommentBean.DataBean.ReplyListBean();
        data.setId(Integer.parseInt(reply_id));
        data.setContent(content);
        data.setReplierName(Utils.getNick());
        data.setReplierHeadImg(Utils.getImageUrl());
        data.setReplierId(Utils.getUserId());
        data.setByReplierId(replierId);
        data.setByReplierName(replyName);
        // The creation time comes from TimeUtils.getNowString, not from the server response.
        data.setCreateTime(TimeUtils.getNowString());
        return data;
    }


}
