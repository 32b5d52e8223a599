/*
 * Presenter for a note's detail screen: it fetches the note, its paged comments and recommended
 * notes, and adds or deletes comments. Each call subscribes to the matching mModel observable,
 * hands the subscription to mRxManager and reports to mView. A bean code of 0 means success, and
 * any other code sends the bean's message to showError. Reads deliver the bean to mView, while the
 * two comment writes report a true or false result.
 */
package com.bratatro.wukong.ui.baitai.presenter;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.NoteDetailBean;
import com.bratatro.wukong.ui.baitai.model.RecommendNoteBean;

import rx.functions.Action1;

public class NoteDetailPresenter extends BaiTaiContract.NoteDetailPresenter {
    @Override
    public void getData(String noteId) {
        mRxManager.add(mModel.getData(noteId)
                .subscribe(new BaseSubscriber<NoteDetailBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(NoteDetailBean bean) {
                        super.onNext(bean);
                        // Only code 0 passes the detail on; on any other code the view gets the
                        // message and no detail.
                        if (bean.getCode() == 0) {
                            mView.getNoteDetail(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void getNoteCommentList(String noteId, int page, int pageSize) {
        // noteId, page and pageSize go straight to the model; this presenter does no paging checks
        // of its own.
        mRxManager.add(mModel.getNoteCommentList(noteId, page, pageSize)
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
                            mView.commentList(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void addNoteComment(String noteId, String content) {
        mRxManager.add(mModel.addNoteComment(noteId, content).subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
            @Override
            protected void onApiException(ApiException e) {
                super.onApiException(e);
                // An ApiException only shows the error and makes no addCommentResult call.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(CoreDataResponse<String> bean) {
                // Every response yields one addCommentResult call, true for code 0 and false
                // otherwise, and the message is shown only on failure.
                if (bean.getCode() == 0) {
                    mView.addCommentResult(true);
                } else {
                    mView.addCommentResult(false);
                    mView.showError(bean.getMsg());
                }
            }
        }));
    }

    @Override
    public void deleteComment(String commentId) {
        mRxManager.add(mModel.deleteComment(commentId)
                .subscribe(new Action1<CoreDataResponse<String>>() {
                               @Override
                               public void call(CoreDataResponse<String> bean) {
                                   if (bean.getCode() == 0) {
                                       mView.deleteCommentResult(true);
                                   } else {
                                       mView.deleteCommentResult(false);
                                       mView.showError(bean.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // The error path also reports false, so the view gets a
                                   // deleteCommentResult call on success and on both failure
                                   // paths.
                                   mView.deleteCommentResult(false);
                                   mView.showError(throwable.getMessage());
                               }
                           }
                ));
    }

    @Override
    public void getRecommendNotes(String noteId, int page) {
        // noteId and page pass unchanged to the model for the recommended list.
        mRxManager.add(mModel.getRecommendNotes(noteId, page)
                .subscribe(new BaseSubscriber<RecommendNoteBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(RecommendNoteBean bean) {
                        super.onNext(bean);
                        if (bean.getCode() == 0) {
                            mView.recommendData(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                })
        );
    }
}
