/*
 * Shows one comment, passed in as the "data" intent extra, and pages its replies below it from the
 * reply-list API, ten at a time. Tapping the comment or a reply opens a delete dialog when the
 * tapped item belongs to the current user, and otherwise opens the reply input aimed at that
 * person. After a successful add, the list reloads from page one. After a successful delete, the
 * comment screen closes or the reply row is dropped. The refresh flag decides whether a loaded
 * page replaces or extends the adapter data. totalHeight, summed as each row is bound, sets the
 * list height in calculateHeight after a short delay.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.CoreBaseSubscriber;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.utils.helper.RxUtil;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.PullRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.DouQuanApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.comment.CommentReplyPresenter;
import com.bratatro.wukong.ui.baitai.model.CommentItemBean;
import com.bratatro.wukong.ui.baitai.model.CommentReplyBean;
import com.bratatro.wukong.ui.baitai.widget.DeleteDialog;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;
import com.bratatro.wukong.utils.Utils;

public class LookCommentActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_authorName)
    TextView tv_name;
    @BindView(R.id.tv_publishContent)
    TextView tv_content;
    @BindView(R.id.tv_publishDate)
    TextView tv_time;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.replyView)
    ReplyView replyView;
    /**
     * Runs the add and delete requests. Each caller passes a CommentReplyResultImpl that overrides
     * only the result method it needs.
     */
    CommentReplyPresenter commentReplyPresenter;

    /**
     * Copied from the bean. It is used for every reply-list load, for deleting the top comment and
     * for replies to it.
     */
    int discussId;
    DeleteDialog deleteDialog;
    private String authorId;
    private String authorContent;
    private String authorName;
    /**
     * Sent with every request and compared with CommentReplyPresenter.TOPIC and NOTE in
     * notifyDetailPage.
     */
    int type;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> {
            finish();
        });
        // Must run after the views are bound, because it walks recyclerView's children.
        setbgTransparent();

        // The launching screen must put a CommentItemBean under "data". The lines below read it
        // without a null check.
        CommentItemBean bean = (CommentItemBean) getIntent().getSerializableExtra("data");
        discussId = bean.discussId;
        type = bean.type;
        int replyTotalCount = bean.replyTotalCount;
        authorId = bean.authorId;
        String authorIcon = bean.authorIcon;
        // The avatar is cropped to a circle, and icon_default2 shows while it loads and if it
        // fails.
        Glide.with(mContext).load(authorIcon).placeholder(R.mipmap.icon_default2).error(R.mipmap.icon_default2).transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into(iv_icon);
        authorName = bean.authorName;
        tv_name.setText(authorName);
        authorContent = bean.authorContent;
        tv_content.setText(authorContent);
        String time = bean.commentDate;
        tv_time.setText(time);

        replyView.observeSoftKeyboard(this);
        commentReplyPresenter = new CommentReplyPresenter(this);
        // The title is set once from the bean's count, so a replyTotalCount of 12 gives "12条回复".
        // Later adds or deletes do not change it.
        headBar.setTitle(String.format("%d条回复", replyTotalCount));

        deleteDialog = new DeleteDialog(this);
        // The lambda's type parameter shadows the field, so the field is reached as this.type
        // inside. The dialog returns which kind of item was tapped, and that picks the delete
        // call.
        deleteDialog.setOnDialogItemClickListener((id, type, itemClickPosition, position) -> {
            if (type == DeleteDialog.COMMENT) {
                //after delete comment success ,notify detail page finish comment page
                commentReplyPresenter.deleteComment(id, this.type, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentResult(boolean isSuccess) {
                        super.deleteCommentResult(isSuccess);
                        if (isSuccess) {
                            // Deleting the top comment leaves nothing to show here, so the screen
                            // posts its events and closes.
                            notifyDetailPage();
                            showToast("删除成功！");
                            finish();
                        }
                    }
                });
            } else if (type == DeleteDialog.COMMENT_REPLY) {
                commentReplyPresenter.deleteCommentReply(id, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentReplyResult(boolean isSuccess) {
                        super.deleteCommentReplyResult(isSuccess);
                        if (isSuccess) {
                            notifyDetailPage();
                            // Guards against the field having been cleared before the callback
                            // arrives.
                            if (recyclerView != null) {
                                // itemClickPosition is the adapter position recorded when the
                                // reply was tapped. notifyDataSetChanged rebinds every row, which
                                // restarts totalHeight from position 0 before calculateHeight's
                                // delayed read.
                                recyclerView.getAdapter().getData().remove(itemClickPosition);
                                recyclerView.getAdapter().notifyDataSetChanged();
                                calculateHeight();
                            }
                        }
                    }
                });
            }
        });

        // A vertical list with pull-to-refresh and load-more. Rows are bound by the adapter below.
        recyclerView.init(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                , new BaseQuickAdapter<CommentReplyBean.DataBean, BaseViewHolder>(R.layout.comment_reply_item_layout) {

                    @Override
                    protected void convert(BaseViewHolder helper, CommentReplyBean.DataBean bean) {
                        helper.setText(R.id.tv_authorName, bean.getReplierName());
                        // Both name colours are reset to grey on every bind, because a reused
                        // holder may still carry the white text of a badge row.
                        helper.setTextColor(R.id.tv_authorName, Color.parseColor("#ffb4b4b4"));
                        helper.setTextColor(R.id.tv_authorName2, Color.parseColor("#ffb4b4b4"));
                        // When the replied-to name and id are both present, the row shows "replier
                        // 回复 replied-to". Otherwise only the replier's name shows. The side whose
                        // id equals "1" gets the red rounded badge with white text, with the
                        // replier checked first. Names without the badge have their background
                        // cleared.
                        if (bean.getByReplierName() != null && bean.getByReplierId() != null) {
                            helper.setVisible(R.id.tv_reply, true);// 回复
                            helper.setVisible(R.id.tv_authorName2, true);//被回复
                            if (bean.getReplierId() != null && bean.getReplierId().equals("1")) {
                                helper.setBackgroundRes(R.id.tv_authorName, R.drawable.red_round_shape);
                                helper.setTextColor(R.id.tv_authorName, Color.WHITE);
                                helper.getView(R.id.tv_authorName2).setBackground(null);
                            } else if (bean.getByReplierId().equals("1")) {
                                helper.getView(R.id.tv_authorName2).setBackgroundResource(R.drawable.red_round_shape);
                                helper.setTextColor(R.id.tv_authorName2, Color.WHITE);
                                helper.getView(R.id.tv_authorName).setBackground(null);
                            } else {
                                helper.getView(R.id.tv_authorName).setBackground(null);
                                helper.getView(R.id.tv_authorName2).setBackground(null);
                            }
                            helper.setText(R.id.tv_authorName, bean.getReplierName());
                            helper.setText(R.id.tv_authorName2, bean.getByReplierName());
                        } else {
                            helper.setVisible(R.id.tv_reply, false);// 回复
                            helper.setVisible(R.id.tv_authorName2, false);//被回复
                            if (bean.getReplierId() != null && bean.getReplierId().equals("1")) {
                                helper.setBackgroundRes(R.id.tv_authorName, R.drawable.red_round_shape);
                                helper.setTextColor(R.id.tv_authorName, Color.WHITE);
                            } else {
                                helper.getView(R.id.tv_authorName).setBackground(null);
                            }
                            helper.setText(R.id.tv_authorName, bean.getReplierName());
                        }

                        helper.setText(R.id.tv_publishDate, bean.getCreateTime());
                        helper.setText(R.id.tv_publishContent, bean.getContent());
                        helper.getView(R.id.cl_comment).setOnClickListener(v -> {
                            //judge whether the comment is your comment ---or reply ----
                            if (bean.getReplierId().equals(Utils.getUserId())) {
                                // Passes COMMENT_REPLY and the current adapter position. The
                                // dialog hands that position back as itemClickPosition for
                                // removal.
                                deleteDialog.show(bean.getId(), bean.getContent(), DeleteDialog.COMMENT_REPLY, helper.getAdapterPosition(), -1);
                            } else {
                                //replay user's comment
                                TextView tv_authorName = (TextView) helper.getView(R.id.tv_authorName);
                                // The hint uses the name as shown in the row, trimmed, giving "回复
                                // name:".
                                String hintName = tv_authorName.getText().toString().trim();

                                // Type 3 marks a reply to a reply, where the top comment uses 2.
                                // The send callback ignores its own type argument and sends the
                                // activity's type instead.
                                replyView.setEditTextHint(String.format("回复 %s:", hintName), bean.getDiscussId(), 3, bean.getReplierId(), bean.getReplierName());
                                replyView.showSoftInput(v, replyView, recyclerView.getRecyclerView());
                                // Each tap replaces the send listener, so a send always goes to
                                // the most recently tapped target.
                                replyView.setOnSendClickListener((replyContent, discussId, type, replierId, replierName) -> {
                                    //reply comment
                                    commentReplyPresenter.addCommentReply(discussId, LookCommentActivity.this.type, replyContent, replierId, replierName, new CommentReplyPresenter.CommentReplyResultImpl() {
                                        @Override
                                        public void addCommentReplyResult(boolean isSuccess) {
                                            super.addCommentReplyResult(isSuccess);
                                            //add reply item to recyclerView----
                                            dialogDismiss();
                                            if (isSuccess) {
                                                // Setting refresh before loading page one makes the
                                                // result replace the list, so the new reply appears
                                                // in server order.
                                                LookCommentActivity.this.refresh = true;
                                                getReplyCommentData(LookCommentActivity.this.discussId, LookCommentActivity.this.type, 1);
                                            }
                                        }
                                    });
                                });
                            }
                        });
                        String iconUrl = bean.getReplierHeadImg();
                        Glide.with(mContext).load(iconUrl).placeholder(R.mipmap.icon_default2).error(R.mipmap.icon_default2).transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)}).into((ImageView) helper.getView(R.id.iv_icon));
                        // accumulate item heights, capped to the space below the list
                        helper.itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        // Position 0 resets the sum, so a full rebind after setNewData or
                        // notifyDataSetChanged starts again from zero. Only rows that actually get
                        // bound are counted.
                        int adapterPosition = helper.getAdapterPosition();
                        if (adapterPosition == 0) {
                            totalHeight = 0;
                        }
                        totalHeight += helper.itemView.getMeasuredHeight();
                        // If the space from the list's top to screenHeight is 1500 px and the sum
                        // reaches 1600, the total becomes 1500 minus 50dp. calculateHeight then
                        // adds the 50dp back, so the list reaches exactly to that bottom.
                        if (totalHeight > screenHeight - getRecyclerTop()) {
                            totalHeight = screenHeight - getRecyclerTop() - DisplayUtils.dp2px(mContext, 50.0F);
                        }
                    }
                }).openRefresh().openLoadMore(10, (pageCount) -> {
            //it is firstPage----
            refresh = (pageCount == 1);
            // Page size 10 here matches the size requested in getReplyCommentData. Page 1 comes
            // from pull-to-refresh and replaces the data.
            getReplyCommentData(discussId, type, pageCount);
        });
        // Both the error path and the result path of getReplyCommentData dismiss this loading
        // dialog.
        showDialog();
        getReplyCommentData(discussId, type, 1);
    }

    /**
     * Expects CoreRecyclerView's child 0 to be a FrameLayout whose child 0 is the
     * PullRefreshLayout. The casts throw if that structure differs. The pull layout and its direct
     * children are made transparent.
     */
    private void setbgTransparent() {
        FrameLayout frameLayout = (FrameLayout) recyclerView.getChildAt(0);
        PullRefreshLayout pullRefreshLayout = (PullRefreshLayout) frameLayout.getChildAt(0);
        pullRefreshLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        for (int i = 0; i < pullRefreshLayout.getChildCount(); i++) {
            pullRefreshLayout.getChildAt(i).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Shared between the adapter's convert, which adds each row's measured height, and
     * calculateHeight, which turns the sum into the list height.
     */
    int totalHeight;

    /**
     * if it is first page , clean data,else add data
     */
    private boolean refresh = true;

    /**
     * get comment reply list data----
     */
    final void getReplyCommentData(int discussId, int type, int pageCount) {
        // The parameters shadow the fields of the same name. The request asks for the current
        // user's page pageCount with 10 items.
        RxService.createApi(DouQuanApi.class)
                .getReplyList(Utils.getUserId(), discussId, type, pageCount, 10)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new CoreBaseSubscriber<CommentReplyBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        // On an API error the dialog closes and the message is toasted. The list
                        // keeps its current data.
                        dialogDismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CommentReplyBean result) {
                        super.onNext(result);
                        dialogDismiss();
                        // Code 0 means the page arrived. Any other code shows the server's msg and
                        // leaves the list untouched.
                        if (result.getCode() == 0) {
                            // first page get data from the server ----
                            if (refresh) {
                                recyclerView.getAdapter().setNewData(result.getData());
                            } else {
                                //it’s not first page ----- so need to add data ----
                                recyclerView.getAdapter().addData(result.getData());
                            }
                            calculateHeight();
                        } else {
                            showToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * calculate recyclerView 's height according to itemView measureHeight heights
     */
    final void calculateHeight() {
        // An empty list is made INVISIBLE, so it keeps its layout space.
        int size = recyclerView.getAdapter().getData().size();
        if (size == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The 200 ms delay lets the new rows bind and fill totalHeight first. The size is checked
        // again because the data may change meanwhile.
        recyclerView.postDelayed(() -> {
            if (recyclerView.getAdapter().getData().size() > 0) {
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // The cast requires the list's parent to be a FrameLayout.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
                // With totalHeight 800 px and 50dp at density 3 (150 px), the height becomes 950
                // px.
                params.height = totalHeight + DisplayUtils.dp2px(mContext, 50.0F);
                recyclerView.setLayoutParams(params);
            }
        }, 200);
    }

    /**
     * The top comment's own area. The 0 passed as position is read only for COMMENT_REPLY, so it
     * has no effect for COMMENT.
     */
    @OnClick({R.id.cl_comment})
    public void click(View v) {
        //judge whether it is your comment----
        if (authorId.equals(Utils.getUserId())) {
            deleteDialog.show(discussId, authorContent, DeleteDialog.COMMENT, 0, -1);
        } else {
            // Type 2 marks a reply to the top comment itself.
            replyView.setEditTextHint(String.format("回复 %s:", authorName), discussId, 2, authorId, authorName);
            replyView.showSoftInput(v, replyView, recyclerView.getRecyclerView());
            replyView.setOnSendClickListener((replyContent, discussId, type, replierId, replierName) -> {
                //reply comment
                showDialog();
                // The request uses the fields this.discussId and this.type, not the values the
                // send callback supplies.
                commentReplyPresenter.addCommentReply(this.discussId, this.type, replyContent, replierId, replierName, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void addCommentReplyResult(boolean isSuccess) {
                        super.addCommentReplyResult(isSuccess);
                        dialogDismiss();
                        if (isSuccess) {
                            notifyDetailPage();
                            if (replyView != null) {
                                // The input is cleared only after a successful send, so a failed
                                // reply keeps its text.
                                replyView.resetEditText();
                            }
                            //add reply item to recyclerView----
                            refresh = true;
                            getReplyCommentData(LookCommentActivity.this.discussId, LookCommentActivity.this.type, 1);
                        }
                    }
                });
            });
        }
    }

    /**
     * get top of the recyclerView--
     */
    final int getRecyclerTop() {
        // The list's top edge in screen y coordinates, used as the start of the height cap.
        int[] loc = new int[2];
        recyclerView.getLocationOnScreen(loc);
        return loc[1];
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_comment_layout;
    }

    /**
     * Posts "topic_comment_success" or "note_comment_success" depending on type, and then always
     * "look_all_comment_success". A type matching neither posts only the last event.
     */
    final void notifyDetailPage() {
        if (type == CommentReplyPresenter.TOPIC) {
            mRxManager.post("topic_comment_success", true);
        } else if (type == CommentReplyPresenter.NOTE) {
            mRxManager.post("note_comment_success", true);
        }
        mRxManager.post("look_all_comment_success", true);
    }
}
