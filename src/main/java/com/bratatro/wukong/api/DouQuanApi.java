/*
 * Declares the Retrofit endpoints for notes, their comments and replies, and topics, each
 * returning an RxJava Observable that sends the request once subscribed. GET calls carry their
 * arguments as query parameters, while writes are form-encoded POSTs or, for publishing a note, a
 * multipart POST. Some endpoints share a server path and differ only in parameters: essay/listAll
 * serves both keyword search and the user's own notes, and reply/list is told apart by its type
 * argument. Paths are relative, so they resolve against whatever base URL the Retrofit instance is
 * built with.
 */
package com.bratatro.wukong.api;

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
import com.bratatro.wukong.ui.main.model.MyReplyBean;
import com.bratatro.wukong.ui.usercenter.model.MyJoinedTopicBean;
import com.bratatro.wukong.ui.usercenter.model.NotePublishBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface DouQuanApi {

    /*************** 笔记相关 ***************/

    @GET("essay/douQuanBaiTai")
    Observable<BaiTaiBean> notesList(@Query("userId") String userId, @Query("currPage") int pageNum);

    @Multipart
    @POST("essay/insert")
    Observable<CoreDataResponse<Integer>> publishNotes(@Part("userId") RequestBody userId, @Part("userName") RequestBody userName,
                                   @Part("title") RequestBody title, @Part("content") RequestBody content, @Part List<MultipartBody.Part> parts);

    /**
     * Shares essay/listAll with myPublishNotes below; here keyword is sent instead of type, and
     * the reply is read as DQSearchBean rather than NotePublishBean.
     */
    @GET("essay/listAll")
    Observable<DQSearchBean> searchByKeyword(@Query("userId") String userId, @Query("keyword") String keyword, @Query("currPage") int pageNum);

    /**
     * A null esId drops that parameter from the URL, so the request then carries only userId and
     * currPage.
     */
    @GET("essay/recommendList")
    Observable<RecommendNoteBean> getRecommendNotes(@Query("userId") String userId, @Query("esId") String esId, @Query("currPage") int currPage);

    @GET("essay/check")
    Observable<NoteDetailBean> noteDetail(@Query("id") String id, @Query("userId") String userId);

    @GET("essay/exchangeService")
    Observable<NoteRewardBean> getNoteReward(@Query("userId") String userId);

    /**
     * Retrofit URL-encodes each field into the body, so Chinese text in goodsName needs no manual
     * encoding.
     */
    @FormUrlEncoded
    @POST("essay/receive")
    Observable<RewardResultBean> receiveNoteReward(@Field("userId") String userId, @Field("goodsId") String goodsId, @Field("goodsName") String goodsName);

    // 我的笔记列表查询
    @GET("essay/listAll")
    Observable<NotePublishBean> myPublishNotes(@Query("userId") String userid, @Query("type") int noteType, @Query("currPage") int pageNum);

    // 删除笔记
    @GET("essay/deleteByPrimaryKey")
    Observable<CoreDataResponse<String>> deleteNotes(@Query("id") String id);

    // 笔记评论列表
    @GET("essayDiscuss/list")
    Observable<CommentBean> getNoteCommentList(@Query("essayId") String noteId, @Query("currPage") int currPage, @Query("pageSize") int pageSize, @Query("userId") String userId);

    // 添加评论
    @FormUrlEncoded
    @POST("essayDiscuss/insert")
    Observable<CoreDataResponse<String>> addNoteComment(@Field("essayId") String noteId, @Field("userId") String userId, @Field("content") String content);

    // 删除评论
    @FormUrlEncoded
    @POST("essayDiscuss/deleteByPrimaryKey")
    Observable<CoreDataResponse<String>> deleteComment(@Field("id") String discussId, @Field("userId") String userId);


    /*************** 回复相关 ***************/
    // 回复列表
    @GET("reply/list")
    Observable<CommentReplyBean> getReplyList(@Query("userId") String userId, @Query("discussId") int discussId, @Query("type") int contentType, @Query("currPage") int currPage, @Query("pageSize") int pageSize);

    // 删除自己的回复（或评论）
    @FormUrlEncoded
    @POST("reply/deleteReply")
    Observable<CoreDataResponse<String>> removeMineReply(@Field("replyId") String replyId, @Field("userId") String userId);

    // 添加回复   --  帖子或者评论
    @FormUrlEncoded
    @POST("reply/addReply")
    Observable<CoreDataResponse<String>> addReplyByCommit(@Field("discussId") int discussId, @Field("discussType") int discussType, @Field("content") String content,
                                                          @Field("replierId") String replierId, @Field("replierName") String replierName, @Field("replierHeadImg") String replierHeadImg,
                                                          @Field("byReplierId") String byReplierId, @Field("byReplierName") String byReplierName);

    /*************** 话题相关 ***************/

    // 话题列表
    @GET("theme/list")
    Observable<TopicBean> getTopicList(@Query("currPage") int pageNum);

    // 话题详情
    @GET("theme/selectByPrimaryKey")
    Observable<TopicDetailBean2> topicDetail(@Query("id") int discussId);

    // 话题下的评论列表
    @GET("themeDiscuss/list")
    Observable<CommentBean> topicCommentList(@Query("themeId") int topicId, @Query("currPage") int currPage, @Query("pageSize") int pageSize, @Query("userId") String userId);

    // 话题新增评论
    @FormUrlEncoded
    @POST("themeDiscuss/insert")
    Observable<CoreDataResponse<String>> addComment(@Field("themeId") int topicId, @Field("userId") String userId, @Field("content") String content);

    /**
     * Mirrors deleteComment for notes but on the themeDiscuss path; the comment id is a String
     * here, while the topic ids in addComment and topicCommentList are ints.
     */
    @FormUrlEncoded
    @POST("themeDiscuss/deleteByPrimaryKey")
    Observable<CoreDataResponse<String>> deleteTopicComment(@Field("id") String discussId, @Field("userId") String userId);

    // 我参与的话题列表
    @GET("theme/listByDiscuss")
    Observable<MyJoinedTopicBean> myJoinTopic(@Query("userId") String userId, @Query("currPage") int pageNum);

    // 删除我参加的话题
    @GET("theme/remove")
    Observable<CoreDataResponse<String>> removeMyJoinedTopic(@Query("id") String id, @Query("userId") String userId);

    // 我的回复
    @GET("reply/myReply")
    Observable<MyReplyBean> myReplyNotes(@Query("userId") String userId, @Query("type") int type, @Query("currPage") int currPage);
}
