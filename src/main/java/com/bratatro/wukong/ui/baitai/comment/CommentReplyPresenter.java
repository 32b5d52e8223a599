/*
 * Runs comment and reply actions through CommentReplyModel and reports each outcome to an
 * ICommentReplyResultListener: deleting a topic or note comment, adding a reply and deleting a
 * reply. Every request first shows the activity's progress dialog and dismisses it in
 * onApiException or onNext. A response with code 0 counts as success; any other code reports false
 * and toasts the server message. Overloads differ only in whether list positions are handed back
 * to the listener. The activity taken from the constructor's Context is shared by all these
 * callbacks.
 */
package com.bratatro.wukong.ui.baitai.comment;

import android.content.Context;
import android.support.annotation.IntDef;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;

import com.bratatro.wukong.mvp.BaseSubscriber;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CommentReplyPresenter {
    /**
     * Stays null when the constructor gets a Context that is not a BaseActivity. Every request
     * method dereferences it, so the presenter needs a BaseActivity context.
     */
    private BaseActivity activity;
    private CommentReplyModel commentReplyModel;

    public CommentReplyPresenter(Context context) {
        if (context instanceof BaseActivity){
            activity  = (BaseActivity) context;
        }
        commentReplyModel = new CommentReplyModel();
    }

    /**
     * 删除评论
     *
     * @param commitId
     */
    public void deleteComment(int commitId,@CommentType int type, int commentPosition,
                              ICommentReplyResultListener commentReplyResult){
        // type selects the endpoint: TOPIC calls deleteTopicComment and NOTE calls
        // deleteNoteComment. commentPosition is not sent; it is returned unchanged to the listener
        // so it can find the matching row.
        activity.showDialog();
        if (type == TOPIC){
            commentReplyModel.deleteTopicComment(commitId)
                    .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                        @Override
                        protected void onApiException(ApiException e) {
                            super.onApiException(e);
                            // An API exception closes the dialog and shows its message but does
                            // not call the listener, so the caller gets no result in this case.
                            activity.dialogDismiss();
                            activity.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(CoreDataResponse<String> data) {
                            super.onNext(data);
                            activity.dialogDismiss();
                            // Code 0 means the delete succeeded. A failure code still reports
                            // false with the same position, and only then is the server message
                            // toasted.
                            if (data.getCode() == 0){
                                commentReplyResult.deleteCommentResult(true, commentPosition);
                            } else {
                                commentReplyResult.deleteCommentResult(false, commentPosition);
                                activity.showToast(data.getMsg());
                            }
                        }
                    });
        }else if (type == NOTE){
            commentReplyModel.deleteNoteComment(commitId)
                    .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                        @Override
                        protected void onApiException(ApiException e) {
                            super.onApiException(e);
                            activity.dialogDismiss();
                            activity.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(CoreDataResponse<String> data) {
                            super.onNext(data);
                            activity.dialogDismiss();
                            if (data.getCode() == 0){
                                commentReplyResult.deleteCommentResult(true, commentPosition);
                            } else {
                                commentReplyResult.deleteCommentResult(false, commentPosition);
                                activity.showToast(data.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 删除评论
     *
     * @param commitId
     */
    public void deleteComment(int commitId,@CommentType int type,
                              ICommentReplyResultListener commentReplyResult){
        // Same flow as the overload above, except the listener's deleteCommentResult(boolean)
        // receives no position.
        activity.showDialog();
        if (type == TOPIC){
            commentReplyModel.deleteTopicComment(commitId)
                    .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                        @Override
                        protected void onApiException(ApiException e) {
                            super.onApiException(e);
                            activity.dialogDismiss();
                            activity.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(CoreDataResponse<String> data) {
                            super.onNext(data);
                            activity.dialogDismiss();
                            if (data.getCode() == 0){
                                commentReplyResult.deleteCommentResult(true);
                            } else {
                                commentReplyResult.deleteCommentResult(false);
                                activity.showToast(data.getMsg());
                            }
                        }
                    });
        }else if (type == NOTE){
            commentReplyModel.deleteNoteComment(commitId)
                    .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                        @Override
                        protected void onApiException(ApiException e) {
                            super.onApiException(e);
                            activity.dialogDismiss();
                            activity.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(CoreDataResponse<String> data) {
                            super.onNext(data);
                            activity.dialogDismiss();
                            if (data.getCode() == 0){
                                commentReplyResult.deleteCommentResult(true);
                            } else {
                                commentReplyResult.deleteCommentResult(false);
                                activity.showToast(data.getMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 添加话题评论回复
     *
     * @param commitId
     * @param discussType
     * @param content
     * @param byReplierId
     * @param byReplierName
     */
    public void addCommentReply(int commitId, int discussType, String content,
                                String byReplierId, String byReplierName,
                                ICommentReplyResultListener commentReplyResult) {
        // Only the target's id and name come from the caller; the model adds the sender's own id,
        // nick and avatar. No position is kept, so the listener learns only whether the reply was
        // added.
        activity.showDialog();
        commentReplyModel.addCommentReply(commitId, discussType,
                content, byReplierId, byReplierName)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        activity.dialogDismiss();
                        activity.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> data) {
                        super.onNext(data);
                        activity.dialogDismiss();
                        if (data.getCode() == 0){
                            commentReplyResult.addCommentReplyResult(true);
                        } else {
                            commentReplyResult.addCommentReplyResult(false);
                            activity.showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除话题评论回复
     *
     * @param id
     */
    public void deleteCommentReply(int id, int commentPosition, int commentReplyPosition,
                                   ICommentReplyResultListener commentReplyResult){
        // Neither position is sent to the server. Both come back unchanged with the result, e.g. a
        // call with 3 and 1 ends in deleteCommentReplyResult(true, 3, 1) on code 0, so the
        // listener can locate the reply inside that comment's list.
        activity.showDialog();
        commentReplyModel.deleteCommentReply(id)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        // In this request an API exception only dismisses the dialog: no toast is
                        // shown and the listener is not called.
                        super.onApiException(e);
                        activity.dialogDismiss();
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> data) {
                        super.onNext(data);
                        activity.dialogDismiss();
                        if (data.getCode() == 0){
                            commentReplyResult.deleteCommentReplyResult(true,
                                    commentPosition, commentReplyPosition);
                        } else {
                            commentReplyResult.deleteCommentReplyResult(false,
                                    commentPosition, commentReplyPosition);
                            activity.showToast(data.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除话题评论回复
     *
     * @param id
     */
    public void deleteCommentReply(int id, ICommentReplyResultListener commentReplyResult){
        // Position-free form of deleteCommentReply; the listener receives only the boolean.
        activity.showDialog();
        commentReplyModel.deleteCommentReply(id)
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        activity.dialogDismiss();
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> data) {
                        super.onNext(data);
                        activity.dialogDismiss();
                        if (data.getCode() == 0){
                            commentReplyResult.deleteCommentReplyResult(true);
                        } else {
                            commentReplyResult.deleteCommentReplyResult(false);
                            activity.showToast(data.getMsg());
                        }
                    }
                });
    }

    @IntDef({TOPIC, NOTE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CommentType {}

    /**
     * deleteComment compares against these values to choose between the topic and note endpoints.
     */
    public static final int TOPIC = 1;
    public static final int NOTE = 2;

    /**
     * Callbacks are fired only from onNext, never from onApiException. Each pair of overloads
     * matches the presenter overload that was called, with or without positions.
     */
    public interface ICommentReplyResultListener{
        void deleteCommentResult(boolean result);
        void deleteCommentResult(boolean result, int commentPosition);
        void addCommentReplyResult(boolean result);
        void deleteCommentReplyResult(boolean result);
        void deleteCommentReplyResult(boolean result, int commentPosition, int commentReplyPosition);
    }

    /**
     * Every method is empty, so a caller can subclass it and override just the callbacks for the
     * requests it makes.
     */
    public static class CommentReplyResultImpl implements ICommentReplyResultListener{

        @Override
        public void deleteCommentResult(boolean result) {

        }

        @Override
        public void deleteCommentResult(boolean result, int commentPosition) {

        }

        @Override
        public void addCommentReplyResult(boolean result) {

        }

        @Override
        public void deleteCommentReplyResult(boolean result) {

        }

        @Override
        public void deleteCommentReplyResult(boolean result, int commentPosition, int commentReplyPosition) {

        }
    }
}
