/*
 * Declares the MVP contracts for this section's screens. For each feature there is an abstract
 * presenter bound to its model and view through CoreBasePresenter's type parameters, a model
 * interface returning RxJava Observables of response beans, and a view interface that receives the
 * results. A presenter takes user input, calls its model and pushes the bean, or a flag derived
 * from it, to the view. The signatures show which values, such as list positions, are carried by
 * the presenter and never passed to the model.
 */
package com.bratatro.wukong.ui.baitai.contract;

import cn.evrevex.core.base.CoreBaseModel;
import cn.evrevex.core.base.CoreBasePresenter;
import cn.evrevex.core.base.CoreBaseView;
import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.baitai.model.BaiTaiBean;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.CommentReplyBean;
import com.bratatro.wukong.ui.baitai.model.DQSearchBean;
import com.bratatro.wukong.ui.baitai.model.NoteDetailBean;
import com.bratatro.wukong.ui.baitai.model.NoteRewardBean;
import com.bratatro.wukong.ui.baitai.model.RecommendNoteBean;
import com.bratatro.wukong.ui.baitai.model.RewardResultBean;
import com.bratatro.wukong.ui.baitai.model.TopicBean;
import com.bratatro.wukong.ui.baitai.model.TopicDetailBean2;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface BaiTaiContract {

    /**
     * Feed screen: paged notes and topics, whose results go to the view's getNotesData and
     * topicData respectively.
     */
    abstract class DouQuanMainPresenter extends CoreBasePresenter<DouQuanModel, DouQuanView> {
        public abstract void getNotesData(int page);

        public abstract void getTopicData(int page);
    }

    interface DouQuanModel extends CoreBaseModel {
        Observable<BaiTaiBean> getNotesData(int page);

        Observable<TopicBean> getTopicData(int page);
    }

    interface DouQuanView extends CoreBaseView {
        void getNotesData(BaiTaiBean data);

        void topicData(TopicBean data);
    }

    /**
     * All three searches take the same content and page arguments and share one bean type at the
     * model.
     */
    abstract class DQSearchPresenter extends CoreBasePresenter<DQSearchModel, DQSearchView> {
        public abstract void getBaiKe(String content, int page);

        public abstract void getNote(String content, int page);

        public abstract void getCase(String content, int page);
    }

    interface DQSearchModel extends CoreBaseModel {
        Observable<DQSearchBean> getBaiKe(String content, int page);

        Observable<DQSearchBean> getNote(String content, int page);

        Observable<DQSearchBean> getCase(String content, int page);
    }

    /**
     * The view's single callback takes a BaiTaiBean and an int type rather than the model's
     * DQSearchBean, so the presenter has to supply a BaiTaiBean for each of the three searches.
     */
    interface DQSearchView extends CoreBaseView {
        void result(BaiTaiBean data, int type);
    }


    /**
     * Topic detail: the addComment response reaches the view as the raw CoreDataResponse, whereas
     * the note screens reduce it to a boolean.
     */
    abstract class TopicDetailPresenter extends CoreBasePresenter<TopicDetailModel, TopicDetailView> {
        public abstract void getTopicDetailData(int topicId);

        public abstract void getCommentDetailData(int topicId, int pageNum, int pageSize);

        public abstract void addComment(int topicId, String content);
    }

    interface TopicDetailModel extends CoreBaseModel {
        Observable<TopicDetailBean2> getTopicDetailData(int topicId);

        Observable<CommentBean> getCommentDetailData(int topicId, int pageNum, int pageSize);

        Observable<CoreDataResponse<String>> addComment(int topicId, String content);
    }

    interface TopicDetailView extends CoreBaseView {
        void getData(TopicDetailBean2 data);

        void getCommentList(CommentBean data);

        void addCommentResult(CoreDataResponse<String> data);
    }

    abstract class AllNoteCommentPresenter extends CoreBasePresenter<AllNoteCommentModel, AllNoteCommentView> {
        public abstract void getTopicCommentList(int topicId, int page);

        public abstract void getNoteCommentList(String topicId, int page, int pageSize);

        public abstract void addNoteComment(String head, String content);

        /**
         * Only the presenter takes an id and a position. The model call takes a noteId instead,
         * and position returns to the view with getReplyListByCommentId so the right comment row
         * can be filled.
         */
        public abstract void getReplyListByCommentId(int commentId, int page, int pageSize, int id, int position);

        /**
         * position is not passed to the model. It reaches the view through addReplyResult together
         * with the result flag and a ReplyListBean for the new reply.
         */
        public abstract void addReply(int noteId, int commentId, String replyId, String replyNick, String replyImageUrl, int position);
    }

    interface AllNoteCommentModel extends CoreBaseModel {
        Observable<CommentBean> getTopicCommentList(int topicId, int page);

        Observable<CommentBean> getNoteCommentList(String topicId, int page, int pageSize);

        Observable<CoreDataResponse<String>> addNoteComment(String head, String content);

        Observable<CommentReplyBean> getReplyListByCommentId(int commentId, int page, int pageSize, int noteId);

        Observable<CoreDataResponse<String>> addReply(int noteId, int commentId, String replyId, String replyNick, String replyImageUrl);
    }

    interface AllNoteCommentView extends CoreBaseView {
        void commentList(CommentBean data);

        void addCommentResult(boolean isAdd);

        void getReplyListByCommentId(List<CommentBean.DataBean.ReplyListBean> replyList, int position);

        void addReplyResult(boolean result, CommentBean.DataBean.ReplyListBean reply, int position);
    }

    abstract class NoteDetailPresenter extends CoreBasePresenter<NoteDetailModel, NoteDetailView> {
        public abstract void getData(String noteId);

        public abstract void getNoteCommentList(String topicId, int page, int pageSize);

        public abstract void getRecommendNotes(String topic, int page);

        public abstract void addNoteComment(String head, String content);

        /**
         * Takes the comment id as a String, unlike CommentReplyPresenter's int-based deletes. The
         * view receives only a boolean through deleteCommentResult.
         */
        public abstract void deleteComment(String commentId);
    }

    interface NoteDetailModel extends CoreBaseModel {
        Observable<NoteDetailBean> getData(String noteId);

        Observable<CommentBean> getNoteCommentList(String topicId, int page, int pageSize);

        Observable<RecommendNoteBean> getRecommendNotes(String topic, int page);

        Observable<CoreDataResponse<String>> addNoteComment(String head, String content);

        Observable<CoreDataResponse<String>> deleteComment(String commentId);
    }

    interface NoteDetailView extends CoreBaseView {
        void getNoteDetail(NoteDetailBean data);

        void commentList(CommentBean data);

        void recommendData(RecommendNoteBean data);

        void addCommentResult(boolean isAdd);

        void deleteCommentResult(boolean result);
    }

    abstract class PublishNotesPresenter extends CoreBasePresenter<PublishNotesModel, PublishNotesView> {
        /**
         * The presenter receives plain strings and multipart image parts. The model needs each
         * text field as a RequestBody, plus categoryId and topicTitle, so the presenter
         * implementation must build those values itself.
         */
        public abstract void publishNotes(String title, String content, List<MultipartBody.Part> imageList);
    }

    interface PublishNotesModel extends CoreBaseModel {
        Observable<CoreDataResponse<Integer>> publishNotes(RequestBody noteTitle,
                                                           RequestBody noteContent, RequestBody categoryId, RequestBody topicTitle, List<MultipartBody.Part> imageList);
    }

    interface PublishNotesView extends CoreBaseView {
        void publishNoteResult(CoreDataResponse<Integer> data);
    }

    /**
     * receiveNoteReward claims one reward identified by recordId and goodsCode, and its
     * RewardResultBean goes to the view's receiveResult.
     */
    abstract class NoteRewardPresenter extends CoreBasePresenter<NoteRewardModel, NoteRewardView> {
        public abstract void getNoteReward();

        public abstract void receiveNoteReward(String recordId, String goodsCode);
    }

    interface NoteRewardModel extends CoreBaseModel {
        Observable<NoteRewardBean> getNoteReward();
        Observable<RewardResultBean> receiveNoteReward(String recordId, String goodsCode);
    }

    interface NoteRewardView extends CoreBaseView {
        void getNoteReward(NoteRewardBean data);
        void receiveResult(RewardResultBean data);
    }
}
