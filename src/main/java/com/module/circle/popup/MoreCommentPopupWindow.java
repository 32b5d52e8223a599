/*
 * Shows a bottom sheet with one parent comment at the top and a paged list of its replies below,
 * where the user can like the comment, post a comment or reply, and delete their own replies. The
 * static factory builds and shows the sheet; onCreate starts the first page request, binds views
 * and calls initCommentData to fill the header and create the adapter. The stat and type pair
 * picks the list endpoint, the like endpoint, the input hints and the shape of the post request.
 * Successful requests update the shared parent model and the adapter on the main thread, then tell
 * the CommentCallback. Requests are tied to one CompositeDisposable that destroy clears.
 */
package com.module.circle.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.module.base.account.AccountManager;
import com.module.base.dialog.loading.LoadingDialog;
import com.module.circle.R;
import com.module.circle.entity.newbeans.CommentListBean;
import com.module.circle.entity.newbeans.CommentResultBean;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.helper.CircleHelper;
import com.module.circle.helper.CommentContentHelper;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.utils.LikeAndConcern;
import com.module.library.config.Latte;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MoreCommentPopupWindow {

    public static final String FLAG = "COMMENT_DIALOG";

    /**
     * Each method receives the parent comment model after this popup has already changed its
     * counters in place, so the caller can copy the new praise or reply totals into its own list.
     */
    public interface CommentCallback {
        void commentSuccess(InformalCommentsDetailsData.DataBean.ListBean model);
        void deleteReply(InformalCommentsDetailsData.DataBean.ListBean model);
        void likeComment(InformalCommentsDetailsData.DataBean.ListBean model);
    }

    /**
     * The sheet closes on back press or an outside tap and can be dragged down, but it does not
     * shift above the keyboard. show() returns the popup created by asCustom, so casting it back
     * to BottomCommentView returns that same instance.
     */
    public static BottomCommentView newInstance(Context context, int stat, int type, InformalCommentsDetailsData.DataBean.ListBean model, CommentCallback callback) {
        return (BottomCommentView) new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .moveUpToKeyboard(false)//是否移动到软键盘上面
                .enableDrag(true)
                .asCustom(new BottomCommentView(context, stat, type, model, callback)).show();
    }


    /**
     * Holds all state for one opened sheet. The constructor only stores its inputs; views, paging
     * state and the child popups exist only after onCreate runs.
     */
    public static final class BottomCommentView extends BottomPopupView {

        /**
         * Paging cursor for the reply list. It is created in onCreate, so it stays null if the
         * model was null or the sheet was never shown.
         */
        public PagingBean BEAN = null;
        private final Context context;
        private LoadingDialog mLoadingDialog = null;
        private final CompositeDisposable compositeDisposable = new CompositeDisposable();
        private final LikeAndConcern mLikeAndConcern = new LikeAndConcern();
        private final CircleHelper mCircleHelper = new CircleHelper();
        private CustomCommentsBottomPopup mCommentPopup = null;
        private CustomDeleteBottomPopup mDeletePopup = null;
        /**
         * Parent comment shared with the caller. praise, praiseNum and replayPage.total are
         * changed on this same object, and that object is what every callback receives.
         */
        private InformalCommentsDetailsData.DataBean.ListBean mCommentModel = null;
        private CommentCallback mCommentCallback = null;
        /**
         * type and stat are public and read on every branch. Changing them after onCreate changes
         * which endpoint later loads, likes and posts use.
         */
        public int type;
        public int stat;

        private CommentListAdapter mCommentAdapter = null;
        private RoundedImageView mCommentUserAvatar;
        private TextView mCommentUserName;
        private TextView mCommentDate;
        private RTextView mLikeButton;
        private TextView mCommentContent;
        private TextView mTextCommentNumber;
        private TextView mReplyEditView;
        private RTextView mReplyButton;
        private RecyclerView mReplyRecyclerView;
        private SmartRefreshLayout mRefreshView;
        /**
         * Badge drawable passed to CommentContentHelper for the header and for every reply row.
         */
        private Drawable officialDrawable = null;

        public BottomCommentView(Context context, int stat, int type, InformalCommentsDetailsData.DataBean.ListBean model, CommentCallback callback) {
            super(context);
            this.context = context;
            mCommentModel = model;
            mCommentCallback = callback;
            this.type = type;
            this.stat = stat;
            // It is loaded from the application context rather than the popup context. Bounds are
            // set to its minimum size because a drawable with empty bounds draws nothing when
            // placed by hand.
            officialDrawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.official_sign);
            if (officialDrawable != null) {
                officialDrawable.setBounds(0, 0, officialDrawable.getMinimumWidth(), officialDrawable.getMinimumHeight());
            }
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.comment_more_layout;
        }

        @Override
        protected int getPopupHeight() {
            // Gives about 94% of the window height, with the integer division done first. For
            // example, 2340 / 10 = 234, and 234 * 9.4 = 2199.6, which truncates to 2199 px.
            return (int) (XPopupUtils.getWindowHeight(Latte.getApplicationContext()) / 10 * 9.4);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // With no model, onCreate returns before any view is bound or any request is made, so
            // the sheet opens with its empty layout and BEAN and mLoadingDialog remain null.
            if (mCommentModel == null) return;
            BEAN = new PagingBean();
            mLoadingDialog = new LoadingDialog(context);
            // The first page is requested before the views are looked up. This works because the
            // response is delivered on the main thread, which only happens after onCreate has
            // returned and mRefreshView and mCommentAdapter are set.
            if (stat==1){
                if (type == 2){
                    getTopicList();
                }else {
                    getList();
                }
            }else {
                getList();
            }
            mCommentPopup = new CustomCommentsBottomPopup(context);
            mDeletePopup = new CustomDeleteBottomPopup(context);

            // These builder calls only attach XPopup settings to the two child popups and discard
            // the result. They must run before createComment or optionCommentDeal call show(). The
            // input popup opens the soft keyboard when it is shown.
            new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(mCommentPopup);
            new XPopup.Builder(getContext()).asCustom(mDeletePopup);

            findViewById(R.id.icon_close).setOnClickListener(v -> dismiss());
            mCommentUserAvatar = findViewById(R.id.iv_user_avatar);
            mCommentUserName = findViewById(R.id.tv_user_name);
            mCommentDate = findViewById(R.id.tv_comment_time);
            mLikeButton = findViewById(R.id.like_button);
            mCommentContent = findViewById(R.id.tv_circle_content);
            mReplyRecyclerView = findViewById(R.id.mReplyRecycler);
            mTextCommentNumber = findViewById(R.id.mTextCommentNumber);
            mRefreshView = findViewById(R.id.mRefreshView);
            mReplyEditView = findViewById(R.id.reply_Edit);
            mReplyButton = findViewById(R.id.tv_send);
            // The bottom input hint shows the current reply total. Each successful post or delete
            // rewrites it from replayPage.total.
            mReplyEditView.setHint(MessageFormat.format("评论 {0}", mCommentModel.replayPage.total));

            mRefreshView.setEnableLoadMore(true);
            // Pull-to-refresh is off, so the list grows only through load-more. The only other
            // reload is the page-one request made after a delete.
            mRefreshView.setEnableRefresh(false);
            mRefreshView.setOnLoadMoreListener(LOAD_LISTENER);


            initCommentData();

            // Tapping the fake input bar starts a comment on the parent, which is why no reply
            // item is passed.
            mReplyEditView.setOnClickListener(v -> optionCommentDeal(null));
        }

        private void initCommentData() {
            CommentContentHelper.checkCommentUser(mCommentModel, mCommentUserName, mCommentUserAvatar, officialDrawable);
            // createTime must be a numeric millisecond string. Any other value throws
            // NumberFormatException while the sheet is being set up.
            mCommentDate.setText(DateUtil.getDurationInString(Long.parseLong(mCommentModel.createTime)));
            mCommentContent.setText(mCommentModel.content);
            mLikeButton.setText(""+mCommentModel.praiseNum);
            mLikeButton.setSelected(mCommentModel.praise==1);
            mTextCommentNumber.setText(MessageFormat.format("(共{0}条)", mCommentModel.replayPage.total));
            // The adapter starts empty and is filled only by the list callbacks, which either
            // replace its data or append to it.
            mCommentAdapter = new CommentListAdapter(new ArrayList<>());
            mReplyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mReplyRecyclerView.setAdapter(mCommentAdapter);

            mLikeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When stat is 1 and type is 2, likes go through insertPraise and cancelPraise
                    // with a fixed 3. In every other case they go through addCommentPraise and
                    // cancelCommentPraise with a discussType derived from type.
                    if (stat==1 && type == 2){
                        CollectActionModule module = new CollectActionModule();
                        // praise 0 means not yet liked, so a tap toggles the state. The local
                        // count, selected state and callback change only after the server reports
                        // success, so a failed request leaves the button as it was.
                        if (mCommentModel.praise == 0){
                            module.insertPraise(3, mCommentModel.id, AccountManager.getPatientId(), compositeDisposable, isSuccess -> {
                                if (isSuccess){
                                    mCommentModel.praise = 1;
                                    mCommentModel.praiseNum += 1;
                                    mLikeButton.setText(""+mCommentModel.praiseNum);
                                    mLikeButton.setSelected(mCommentModel.praise == 1);
                                    if (mCommentCallback != null) {
                                        mCommentCallback.likeComment(mCommentModel);
                                    }
                                }
                            });
                        }else {
                            module.cancelPraise(3, mCommentModel.id, AccountManager.getPatientId(), compositeDisposable, isSuccess -> {
                                if (isSuccess){
                                    mCommentModel.praise = 0;
                                    mCommentModel.praiseNum -= 1;
                                    mLikeButton.setText(""+mCommentModel.praiseNum);
                                    mLikeButton.setSelected(mCommentModel.praise == 1);
                                    if(mCommentCallback != null) mCommentCallback.likeComment(mCommentModel);
                                }
                            });
                        }
                    }else {
                        // Maps type to the like endpoint's discussType. type 1 sends 4, type 2
                        // sends 3, and any other type sends 0.
                        int discussType = 0;
                        if (type == 1){
                            discussType = 4;
                        }else {
                            if (type == 2){
                                discussType = 3;
                            }
                        }
                        CollectActionModule module = new CollectActionModule();
                        if (mCommentModel.praise == 0){
                            module.addCommentPraise(discussType, mCommentModel.id, AccountManager.getPatientId(), compositeDisposable, isSuccess -> {
                                if (isSuccess){
                                    mCommentModel.praise = 1;
                                    mCommentModel.praiseNum += 1;
                                    mLikeButton.setText(""+mCommentModel.praiseNum);
                                    mLikeButton.setSelected(mCommentModel.praise == 1);
                                    if (mCommentCallback != null) {
                                        mCommentCallback.likeComment(mCommentModel);
                                    }
                                }
                            });
                        }else {
                            module.cancelCommentPraise(discussType, mCommentModel.id, AccountManager.getPatientId(), compositeDisposable, isSuccess -> {
                                if (isSuccess){
                                    mCommentModel.praise = 0;
                                    mCommentModel.praiseNum -= 1;
                                    mLikeButton.setText(""+mCommentModel.praiseNum);
                                    mLikeButton.setSelected(mCommentModel.praise == 1);
                                    if(mCommentCallback != null) mCommentCallback.likeComment(mCommentModel);
                                }
                            });
                        }
                    }
                }
            });
            // Tapping a reply row either offers deletion or opens a reply to that row, as decided
            // by optionCommentDeal.
            mCommentAdapter.setOnItemClickListener((adapter, view, position) -> optionCommentDeal(mCommentAdapter.getItem(position)));
        }

        /**
         * Chooses what a tap does and the replyType it passes on. With null, the parent is
         * commented on with replyType 0 when stat is 1 and type is 2, and 1 otherwise. With a row
         * written by the current user, the delete sheet opens. With any other row, a reply opens
         * with replyType 1 when stat is 1 and type is 2, and 2 otherwise.
         */
        private void optionCommentDeal(CommentListBean.DataBean.ListBean replyModel) {
            if (replyModel == null) {
                if (stat==1){
                    if (type == 2){
                        createComment(null, 0);
                    }else {
                        createComment(null, 1);
                    }
                }else {
                    createComment(null, 1);
                }
            } else {
                // replierId is filled from userId in convert when it is empty, so a row that has
                // been displayed is compared by its author id.
                if (replyModel.replierId.equals(AccountManager.getPatientId())) {
                    mDeletePopup.show();
                    // The listener is replaced on every tap and is set after show(), so the
                    // confirm button deletes the row tapped most recently and then closes the
                    // sheet.
                    mDeletePopup.setOnClickListener((CustomDeleteBottomPopup.OnClickListener) v -> {
                        deleteCommentReply(replyModel.id);
                        v.dismiss();
                    });
                } else {
                    if (stat==1){
                        if (type == 2){
                            createComment(replyModel, 1);
                        }else {
                            createComment(replyModel, 2);
                        }
                    }else {
                        createComment(replyModel, 2);
                    }
                }
            }
        }

        /**
         * Reuses one input popup for all targets. If it is already open, it is closed and reopened
         * so the previous hint and listener do not stay. The hint and send listener are applied
         * 120 ms after show(), and each call replaces the listener so it captures this call's
         * model and replyType.
         */
        private void createComment(CommentListBean.DataBean.ListBean model, int replyType) {
            if (mCommentPopup.isShow()) {
                mCommentPopup.dismiss();
            }

            mCommentPopup.show();
            mCommentPopup.postDelayed(() -> {
                // model is read only on branches where optionCommentDeal passed a row. The
                // top-level cases, replyType 0 for stat 1 and type 2 and replyType 1 otherwise,
                // use the parent's nickName, so a null model is not dereferenced there.
                if (stat==1){
                    if (type == 2){
                        if (replyType == 0){
                            mCommentPopup.setHint(MessageFormat.format("评论 {0}", mCommentModel.nickName));
                        }else {
                            mCommentPopup.setHint(MessageFormat.format("回复 {0}", model.replierName));
                        }
                    }else {
                        if (replyType == 1) {
                            mCommentPopup.setHint(MessageFormat.format("评论 {0}", mCommentModel.nickName));
                        } else {
                            mCommentPopup.setHint(MessageFormat.format("回复:{0}", model.replierName));
                        }
                    }
                }else {
                    if (replyType == 1) {
                        mCommentPopup.setHint(MessageFormat.format("评论 {0}", mCommentModel.nickName));
                    } else {
                        mCommentPopup.setHint(MessageFormat.format("回复:{0}", model.replierName));
                    }
                }
                mCommentPopup.setOnClickListener((CustomCommentsBottomPopup.OnClickListener) content -> {
                    // Only a top-level comment under stat 1 and type 2 goes to postComment with
                    // the parent id. Every other case goes to loadEssayCommentReply. The text
                    // field is cleared right after dispatch, before the request finishes.
                    if (stat==1){
                        if (type == 2){
                            if (replyType == 0){
                                postComment(mCommentModel.id, content);
                            }else {
                                loadEssayCommentReply(type,  replyType, content, model);
                            }
                        }else {
                            loadEssayCommentReply(type,  replyType, content, model);
                        }
                    }else {
                        loadEssayCommentReply(type,  replyType, content, model);
                    }
                    mCommentPopup.resetEditText();
                });
            }, 120);
        }

        /**
         * Fetches one page of replies for the parent comment using the current page index and page
         * size. It reports discussType as the popup's type and discussId as the parent's id.
         */
        private void getList() {
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("userId", AccountManager.getPatientId());
            param.put("discussType", type);
            param.put("discussId", mCommentModel.id);
            param.put("currPage", BEAN.getPageIndex());
            param.put("pageSize", BEAN.getPageSize());

            RxRestClient.builder()
                    .url("mivatra-api/api/v2/reply/list")
                    .params(param)
                    .build()
                    .get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(CommentListBean.class))
                    .subscribe(new BaseDisposableResponseObserver<CommentListBean>(compositeDisposable) {
                        @Override
                        public void onSuccess(CommentListBean value) {
                            final CommentListBean.DataBean data = value.data;
                            // In refresh mode the page replaces the adapter's data, which is how
                            // the page-one reload after a delete resets the list.
                            if (BEAN.isHeaderRefresh()) {
                                mRefreshView.finishRefresh();
                                mCommentAdapter.setNewInstance(data.list);
                            } else {
                                // An empty page ends paging, and the footer then shows that there
                                // is no more data.
                                if (CheckUtil.isEmpty(data.list) || data.list.size() == 0) {
                                    mRefreshView.finishLoadMoreWithNoMoreData();
                                } else {
                                    // Skips rows whose id is already in the adapter, such as
                                    // replies inserted at the top after a post. For example, if
                                    // the adapter holds ids a, b, c and the page returns c, d,
                                    // then c is flagged through isTure and only d is appended. The
                                    // flag is set on the response objects, not on the rows already
                                    // shown.
                                    for (int i = 0; i < data.list.size(); i++) {
                                        for (int j=0;j<mCommentAdapter.getData().size();j++){
                                            if (data.list.get(i).id.equals(mCommentAdapter.getData().get(j).id)){
                                                data.list.get(i).isTure = true;
                                            }
                                        }
                                    }
                                    List<CommentListBean.DataBean.ListBean> mLists = new ArrayList<>();
                                    for (int i = 0; i < data.list.size(); i++) {
                                        if (!data.list.get(i).isTure){
                                            mLists.add(data.list.get(i));
                                        }
                                    }
                                    mCommentAdapter.addData(mLists);
                                    mRefreshView.finishLoadMore();
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On failure the active indicator is stopped so the footer can be
                            // pulled again. The page index already advanced by LOAD_LISTENER is
                            // kept.
                            if (BEAN.isHeaderRefresh()) {
                                mRefreshView.finishRefresh();
                            } else {
                                mRefreshView.finishLoadMore();
                            }
                        }
                    });
        }

        /**
         * Topic variant of getList, used only when stat is 1 and type is 2. It sends the parent id
         * as id with no discussType. Its response handling, including the id de-duplication,
         * matches getList.
         */
        private void getTopicList() {
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("userId", AccountManager.getPatientId());
            param.put("id", mCommentModel.id);
            param.put("currPage", BEAN.getPageIndex());
            param.put("pageSize", BEAN.getPageSize());
            RxRestClient.builder()
                    .url("mivatra-api/api/v2/themeDiscuss/replyList")
                    .params(param)
                    .build()
                    .get()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(CommentListBean.class))
                    .subscribe(new BaseDisposableResponseObserver<CommentListBean>(compositeDisposable) {
                        @Override
                        public void onSuccess(CommentListBean value) {
                            final CommentListBean.DataBean data = value.data;
                            if (BEAN.isHeaderRefresh()) {
                                mRefreshView.finishRefresh();
                                mCommentAdapter.setNewInstance(data.list);
                            } else {
                                if (CheckUtil.isEmpty(data.list) || data.list.size() == 0) {
                                    mRefreshView.finishLoadMoreWithNoMoreData();
                                } else {
                                    for (int i = 0; i < data.list.size(); i++) {
                                        for (int j=0;j<mCommentAdapter.getData().size();j++){
                                            if (data.list.get(i).id.equals(mCommentAdapter.getData().get(j).id)){
                                                data.list.get(i).isTure = true;
                                            }
                                        }
                                    }
                                    List<CommentListBean.DataBean.ListBean> mLists = new ArrayList<>();
                                    for (int i = 0; i < data.list.size(); i++) {
                                        if (!data.list.get(i).isTure){
                                            mLists.add(data.list.get(i));
                                        }
                                    }
                                    mCommentAdapter.addData(mLists);
                                    mRefreshView.finishLoadMore();
                                }
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (BEAN.isHeaderRefresh()) {
                                mRefreshView.finishRefresh();
                            } else {
                                mRefreshView.finishLoadMore();
                            }
                        }
                    });
        }

        /**
         * Each pull advances the page index before requesting and turns off refresh mode so
         * results are appended. The endpoint is chosen by the same stat and type test as in
         * onCreate.
         */
        private final OnLoadMoreListener LOAD_LISTENER = refreshLayout -> {
            BEAN.addIndex();
            BEAN.setIsRefresh(false);
            if (stat==1){
                if (type == 2){
                    getTopicList();
                }else {
                    getList();
                }
            }else {
                getList();
            }
        };

        /**
         * Posts a top-level comment as form parameters, using the given id as essayId. On success
         * the returned row goes to position 0, replayPage.total grows by one, and both the count
         * label and the input hint are rewritten before commentSuccess fires. The loading dialog
         * is hidden on both success and error.
         */
        public void postComment(String id, String content) {
            mLoadingDialog.popupLoading();
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("content", content);
            param.put("userId", AccountManager.getPatientId());
            param.put("essayId", id);
            RxRestClient.builder()
                    .url("mivatra-api/api/v2/essayDiscuss/insert")
                    .params(param)
                    .build()
                    .post()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(CommentResultBean.class))
                    .subscribe(new BaseDisposableResponseObserver<CommentResultBean>(compositeDisposable) {
                        @Override
                        public void onSuccess(CommentResultBean value) {
                            mLoadingDialog.hideDialog();
                            AlertUtil.showShort("评论成功");
                            mCommentAdapter.addData(0, value.data);
                            mCommentAdapter.notifyDataSetChanged();
                            mCommentModel.replayPage.total += 1;
                            mTextCommentNumber.setText(MessageFormat.format("(共{0}条)", mCommentModel.replayPage.total));
                            mReplyEditView.setHint(MessageFormat.format("评论 {0}", mCommentModel.replayPage.total));
                            if (mCommentCallback != null) {
                                mCommentCallback.commentSuccess(mCommentModel);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            AlertUtil.showShort(msg);
                            mLoadingDialog.hideDialog();
                        }
                    });
        }

        /**
         * The parameter type shadows the field, but callers pass the field's value, so both mean
         * the same thing. The body is sent through raw() instead of params(), unlike the other
         * requests.
         */
        public void loadEssayCommentReply(int type, int replyType, String reply, CommentListBean.DataBean.ListBean item) {
            mLoadingDialog.popupLoading();
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("discussType", type);
            param.put("replyType", replyType);
            // replyType 1 targets first-level content at tier 1. When stat is 1 and type is 2 the
            // target is the tapped row; otherwise it is the parent comment, and item is null and
            // unused.
            if (replyType == 1) {
                if (stat==1 && type == 2){
                    param.put("discussId", item.id);
                    param.put("byReplierId", item.replierId);
                    param.put("byReplierName", item.replierName);
                }else {
                    param.put("discussId", mCommentModel.id);
                    param.put("byReplierId", mCommentModel.userId);
                    param.put("byReplierName", mCommentModel.nickName);
                }
                param.put("tier", 1);

            } else {
                param.put("discussId", item.discussId);
                param.put("byReplierId", item.replierId);
                param.put("byReplierName", item.replierName);
                param.put("byReplyId", item.id);
                param.put("tier", item.tier + 1);
            }
            param.put("content", reply);
            // The replier fields come from the logged-in account, not from the row, so the new
            // reply is credited to the current user.
            param.put("replierHeadImg", AccountManager.getUserAvatar());
            param.put("replierId", AccountManager.getPatientId());
            param.put("replierName", AccountManager.getUserNickName());

            RxRestClient.builder()
                    .url("mivatra-api/api/v2/reply/addReply")
                    .raw(param)
                    .build()
                    .post()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(CommentResultBean.class))
                    .subscribe(new BaseDisposableResponseObserver<CommentResultBean>(compositeDisposable) {
                        // On success the server's row is inserted first and the total goes up by
                        // one, the same bookkeeping as postComment, so both posting paths keep the
                        // labels in step.
                        @Override
                        public void onSuccess(CommentResultBean value) {
                            mLoadingDialog.hideDialog();
                            AlertUtil.showShort("评论成功");
                            mCommentAdapter.addData(0, value.data);
                            mCommentAdapter.notifyDataSetChanged();
                            mCommentModel.replayPage.total += 1;
                            mTextCommentNumber.setText(MessageFormat.format("(共{0}条)", mCommentModel.replayPage.total));
                            mReplyEditView.setHint(MessageFormat.format("评论 {0}", mCommentModel.replayPage.total));

                            if (mCommentCallback != null) {
                                mCommentCallback.commentSuccess(mCommentModel);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            AlertUtil.showShort(msg);
                            mLoadingDialog.hideDialog();
                        }
                    });
        }

        /**
         * Deletes one reply by id for the current user. On success the list is not edited locally;
         * paging resets to the first page in refresh mode and reloads, so any later pages already
         * loaded are dropped.
         */
        public void deleteCommentReply(String id) {
            mLoadingDialog.popupDialog("删除中...");
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("userId", AccountManager.getPatientId());
            param.put("replyId", id);

            RxRestClient.builder()
                    .url("mivatra-api/api/v2/reply/deleteReply")
                    .params(param)
                    .build()
                    .post()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(JRxCompose.obj(CommentResultBean.class))
                    .subscribe(new BaseDisposableResponseObserver<CommentResultBean>(compositeDisposable) {
                        @Override
                        public void onSuccess(CommentResultBean value) {
                            mLoadingDialog.hideDialog();
                            AlertUtil.showShort("删除成功");
                            BEAN.setIsRefresh(true);
                            BEAN.initPageIndex();
                            if (stat==1){
                                if (type == 2){
                                    getTopicList();
                                }else {
                                    getList();
                                }
                            }else {
                                getList();
                            }
                            // The total is decremented as soon as success is reported, without
                            // waiting for the reload. The label, hint and deleteReply callback
                            // therefore reflect the count before the new page arrives.
                            mCommentModel.replayPage.total -= 1;
                            mTextCommentNumber.setText(MessageFormat.format("(共{0}条)", mCommentModel.replayPage.total));
                            mReplyEditView.setHint(MessageFormat.format("评论 {0}", mCommentModel.replayPage.total));

                            if (mCommentCallback != null) {
                                mCommentCallback.deleteReply(mCommentModel);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            AlertUtil.showShort(msg);
                            mLoadingDialog.hideDialog();
                        }
                    });
        }

        /**
         * Clearing disposes pending requests so their callbacks cannot touch views or dialogs
         * after the sheet is gone. clear() rather than dispose() leaves the container reusable.
         */
        @Override
        public void destroy() {
            if (compositeDisposable != null) {
                compositeDisposable.clear();
            }
            super.destroy();
        }

        /**
         * Binds reply rows. It changes items in place so that later taps and the ownership check
         * see normalised replier fields.
         */
        private final class CommentListAdapter extends BaseQuickAdapter<CommentListBean.DataBean.ListBean, BaseViewHolder> {

            public CommentListAdapter(List<CommentListBean.DataBean.ListBean> list) {
                super(R.layout.adapter_more_comment, list);
            }

            @Override
            protected void convert(BaseViewHolder holder, CommentListBean.DataBean.ListBean item) {
                RoundedImageView headAvatar = holder.getView(R.id.iv_user_avatar);
                TextView userName = holder.getView(R.id.tv_user_name);
                TextView replyDate = holder.getView(R.id.tv_comment_time);
                TextView replyContent = holder.getView(R.id.tv_circle_content);
                // Rows without replierId take their author fields from userId and nickName. This
                // lets optionCommentDeal and the reply helpers read replier fields on every row
                // that has been displayed.
                if (CheckUtil.isEmpty(item.replierId)) {
                    item.replierId = item.userId;
                    item.replierName = item.nickName;
                    if (CheckUtil.isEmpty(Integer.valueOf(item.replyType))) {
                        item.replyType = 0;
                    }
                }
                CommentContentHelper.checkMorePopupReplyUser(item, headAvatar, userName, officialDrawable);
                // Like the header, each row's createTime must be a numeric millisecond string, or
                // binding that row throws.
                replyDate.setText(DateUtil.getDurationInString(Long.parseLong(item.createTime)));
                // The content helper gets the popup's type only when stat is 1, and -1 otherwise,
                // so rows in other stat modes are formatted without regard to type.
                if (stat == 1){
                    CommentContentHelper.checkMorePopupReplyContent(item, replyContent, type);
                }else {
                    CommentContentHelper.checkMorePopupReplyContent(item, replyContent, -1);
                }
            }
        }
    }
}
