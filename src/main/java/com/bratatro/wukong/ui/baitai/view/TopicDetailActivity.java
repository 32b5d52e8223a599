/*
 * Shows a topic's detail screen: a list of comments with nested replies, topped by a header with
 * the topic's image, title, content, read count and participant count. initView asks the presenter
 * for the topic and for the first comment page. The presenter answers through getData,
 * getCommentList, addCommentResult and showError. One ReplyView input serves three kinds of post:
 * a comment on the topic (type 1), a reply to a comment (type 2) and a reply to a reply (type 3).
 * Each tap sets its hint, type and target before it opens. Posting a comment, a successful reply,
 * any delete outcome and a true "topic_comment_success" event all reload the comment list through
 * getCommentListData.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.baitai.comment.CommentReplyPresenter;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.CommentItemBean;
import com.bratatro.wukong.ui.baitai.model.TopicDetailBean2;
import com.bratatro.wukong.ui.baitai.model.TopicDetailModel;
import com.bratatro.wukong.ui.baitai.presenter.TopicDetailPresenter;
import com.bratatro.wukong.ui.baitai.widget.CommentReplyLinearLayout;
import com.bratatro.wukong.ui.baitai.widget.DeleteDialog;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the TopicDetailView of the BaiTai contract and as the click listener for the header's
 * input prompt and comment-total label.
 */
public class TopicDetailActivity extends CoreBaseActivity<TopicDetailPresenter, TopicDetailModel> implements BaiTaiContract.TopicDetailView, View.OnClickListener {


    /**
     * Passes the topic id and the already known image path as extras and uses request code 0. On
     * API 21 and up it adds a shared-element transition on the given ImageView under the name
     * "share". The caller always gets RESULT_OK back because of onBackPressed.
     */
    public static void startThisActivity(Activity mContext, int id, ImageView imageView, String imgPath) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("imgPath", imgPath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(mContext, imageView, "share");
                mContext.startActivityForResult(intent, 0, activityOptions.toBundle());
            }
        } else {
            mContext.startActivityForResult(intent, 0);
        }
    }

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.ll_input)
    ReplyView replyView;
    View headerView;
    ImageView iv_header;
    TextView tv_title, tv_readCount, tv_begin, tv_input;
    private TextView tv_discussNum;
    private ImageView icon;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    /**
     * 评论总数
     */
    private int totalComment = 0;
    private TextView tv_total_comment;

    private CommentReplyPresenter commentReplyPresenter;
    DeleteDialog deleteDialog;
    private int id;
    List<String> paths = new ArrayList<>(5);
    FrameLayout fl_imgContainer;
    private TextView tv_publishDate;


    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra leaves id at -1, and that value is still sent to the presenter and used
        // in every later request.
        id = getIntent().getIntExtra("id", -1);
        String imgPath = getIntent().getStringExtra("imgPath");
        iv_top.getLayoutParams().width = screenWidth;
        // The height is 5/9 of the screen width; for example, a width of 1080 px gives 1080 * 5 /
        // 9F = 600.0, so 600 px.
        iv_top.getLayoutParams().height = (int) (screenWidth * 5 / 9F);
        // Shows the image path passed by the caller at once, before the topic detail arrives.
        Glide.with(mContext).load(imgPath).error(R.drawable.icon_lb_default).placeholder(R.drawable.icon_lb_default).into(iv_top);
        headBar.setLeftImageClickListener(view -> onBackPressed());
        headBar.setRightImageClickListener(view -> {
            // dataBean is set only in getData, so taps before the detail has loaded do nothing.
            if (dataBean != null) {
                String link = "https://api.example/share/" + "topic.html?" + "id=" + dataBean.getId() + "&userId=" + Utils.getUserId();
                String descp = dataBean.getContent();
                String imgUrl = dataBean.getImageUrl();
                ShareUtils.getInstance().shareLink(TopicDetailActivity.this, dataBean.getTitle(), descp, link, imgUrl);
            }
        });
        mPresenter.getTopicDetailData(id);
        // The header is inflated without a parent and added to the adapter further down, so its
        // views must be looked up on headerView and not on the activity.
        headerView = View.inflate(mContext, R.layout.topic_detail_header_layout, null);
        fl_imgContainer = (FrameLayout) headerView.findViewById(R.id.fl_imgContainer);
        iv_header = (ImageView) headerView.findViewById(R.id.iv_header);
        tv_title = (TextView) headerView.findViewById(R.id.tv_title);
        tv_readCount = (TextView) headerView.findViewById(R.id.tv_readCount);
        tv_begin = (TextView) headerView.findViewById(R.id.tv_begin);
        tv_discussNum = (TextView) headerView.findViewById(R.id.tv_discussNum);
        tv_input = (TextView) headerView.findViewById(R.id.tv_input);
        icon = (ImageView) headerView.findViewById(R.id.icon);
        tv_total_comment = (TextView) headerView.findViewById(R.id.tv_total_comment);
        tv_publishDate = (TextView) headerView.findViewById(R.id.tv_publishDate);
        tv_input.setOnClickListener(this);
        // Creates deleteDialog, commentReplyPresenter and the first send listener; the row click
        // handlers below depend on all three.
        comment();
        screenHeight = DisplayUtils.getScreenHeightPixels(this);
        Glide.with(this).load(Utils.getImageUrl())
                .placeholder(R.mipmap.icon_default2)
                .error(R.mipmap.icon_default2)
                .transform(new GlideCircleTransform(mContext))
                .into(icon);

        iv_header.getLayoutParams().width = screenWidth;
        iv_header.getLayoutParams().height = (int) (screenWidth * 5 / 9F);
        Glide.with(mContext).load(imgPath).error(R.drawable.icon_lb_default).placeholder(R.drawable.icon_lb_default).into(iv_header);
        recyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), new BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder>(R.layout.all_note_comment_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, CommentBean.DataBean bean) {
                helper.setText(R.id.tv_authorName, bean.getUNickName());
                helper.setText(R.id.tv_publishDate, bean.getCreateTime());
                helper.setText(R.id.tv_publishContent, bean.getContent());
                helper.getView(R.id.cl_comment).setOnClickListener(v -> {


                    // Tapping your own comment offers deletion. replyPosition is -1 because the
                    // target is the comment itself and not one of its replies.
                    if (bean.getUserId().equals(Utils.getUserId())) {
                        deleteDialog.show(bean.getId(), bean.getContent(), DeleteDialog.COMMENT, helper.getAdapterPosition(), -1);
                    } else {
                        // The name is read back from the TextView just bound, so it matches the
                        // text the user sees on the row.
                        String authorName = ((TextView) helper.getView(R.id.tv_authorName)).getText().toString().trim();


                        // Type 2 points the reply at this comment's id and its author.
                        replyView.setEditTextHint(String.format("回复 %s:", authorName), bean.getId(), 2, bean.getUserId(), bean.getUNickName());
                        replyView.showSoftInput(v, replyView, recyclerView.getRecyclerView());
                        // Installs the send listener again; it decides what to post from the type
                        // passed to setEditTextHint.
                        OnSendClickListener();
                    }
                });
                Glide.with(mContext).load(bean.getUImageUrl())
                        .placeholder(R.mipmap.icon_default2)
                        .error(R.mipmap.icon_default2)
                        .transform(new GlideCircleTransform(mContext))
                        .into((ImageView) helper.getView(R.id.iv_icon));
                // The reply block is hidden when the list is null or empty, but setData still runs
                // for every row.
                helper.setVisible(R.id.commentReplyLinearLayout, bean.getReplyList() != null && bean.getReplyList().size() > 0);
                ((CommentReplyLinearLayout) helper.getView(R.id.commentReplyLinearLayout)).setData(bean, 1);
                ((CommentReplyLinearLayout) helper.getView(R.id.commentReplyLinearLayout)).setOnItemClickListener(new CommentReplyLinearLayout.OnItemClickListener() {
                    @Override
                    public void onContentItemClick(CommentBean.DataBean.ReplyListBean replyListBean, View view, int replyPosition) {
                        // Your own reply offers deletion. The id comes from the comment's reply
                        // list at replyPosition, and the type is COMMENT_REPLY.
                        if (replyListBean.getReplierId().equals(Utils.getUserId())) {
                            deleteDialog.show(bean.getReplyList().get(replyPosition).getId(), replyListBean.getContent(), DeleteDialog.COMMENT_REPLY, helper.getAdapterPosition(), replyPosition);
                        } else {
                            // Type 3 uses the reply's discussId as the target, with the replier as
                            // the person addressed.
                            replyView.setEditTextHint(String.format("回复 %s:", replyListBean.getReplierName()), replyListBean.getDiscussId(), 3, replyListBean.getReplierId(), replyListBean.getReplierName());
                            replyView.showSoftInput(view, replyView, recyclerView.getRecyclerView());
                            OnSendClickListener();
                        }
                    }

                    @Override
                    public void onLookMoreReplyClick(CommentItemBean commentItemBean) {
                        Intent intent = new Intent(mContext, LookCommentActivity.class);
                        intent.putExtra("data", commentItemBean);
                        mContext.startActivity(intent);
                    }
                });

            }
        }).addHeaderView(headerView);
        getCommentListData();
        // Reloads only when the event carries true.
        mPresenter.mRxManager.on("topic_comment_success", o -> {
            if ((Boolean) o) {
                getCommentListData();
            }
        });
        recyclerView.getRecyclerView().addOnScrollListener(new RVScorllListener());
        showLoadingLayout();
        tv_total_comment.setOnClickListener(this);
    }

    /**
     * iv_top is visible only while the presenter's scroll distance for the list is zero or less;
     * any downward scroll hides it.
     */
    class RVScorllListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            if (mPresenter.getScollYDistance(recyclerView) > 0) {
                iv_top.setVisibility(View.GONE);
            } else {
                iv_top.setVisibility(View.VISIBLE);

            }
        }
    }

    int screenHeight;

    /**
     * 获取评论列表
     */
    final void getCommentListData() {
        // Always fetches with the arguments 1 and 10; getCommentList then replaces the adapter's
        // data outright instead of appending.
        mPresenter.getCommentDetailData(id, 1, 10);
    }

    /**
     * 评论、评论回复、回复回复的删除
     */
    private void comment() {
        replyView.observeSoftKeyboard(this);
        commentReplyPresenter = new CommentReplyPresenter(this);
        deleteDialog = new DeleteDialog(this);
        deleteDialog.setOnDialogItemClickListener(((commentId, type, position, replyPosition) -> {
            if (type == DeleteDialog.COMMENT) {//删除评论
                commentReplyPresenter.deleteComment(commentId, CommentReplyPresenter.TOPIC, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentResult(boolean result) {
                        super.deleteCommentResult(result);
                        getCommentListData();
                    }
                });
            } else if (type == DeleteDialog.COMMENT_REPLY) {//删除评论回复
                commentReplyPresenter.deleteCommentReply(commentId, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentReplyResult(boolean result) {
                        super.deleteCommentReplyResult(result);
                        getCommentListData();
                    }
                });
            }
        }));
        /**
         * 评论回复的类型，1,评论文章，2 回复评论，3回复人回复
         */
        OnSendClickListener();
    }

    /**
     * ReplyView passes back the type it was configured with as athurId. Type 1 posts through
     * mPresenter, and its answer arrives in addCommentResult or showError, both of which dismiss
     * the dialog. Types 2 and 3 share one path through commentReplyPresenter, which clears the
     * input and reloads only on success.
     */
    final void OnSendClickListener() {
        replyView.setOnSendClickListener((content, commentId, athurId, userId, userName) -> {
            showDialog();
            switch (athurId) {
                case 1: {//评论
                    mPresenter.addComment(id, content);
                }
                break;
                case 2://回复评论
                case 3://回复人回复
                {
                    commentReplyPresenter.addCommentReply(commentId, CommentReplyPresenter.TOPIC, content, userId, userName, new CommentReplyPresenter.CommentReplyResultImpl() {
                        @Override
                        public void addCommentReplyResult(boolean result) {
                            super.addCommentReplyResult(result);
                            if (result) {
                                if (replyView != null) {
                                    replyView.resetEditText();
                                }
                                getCommentListData();
                            }
                        }
                    });
                }
                break;
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Sets RESULT_OK on every back press, including the header's back button, before closing.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared ShareUtils singleton while the activity is destroyed.
        ShareUtils.getInstance().destroy();
        super.onDestroy();
    }

    @Override
    public void showError(String error) {
        dialogDismiss();
        showToast(error);
        // The no-network layout is shown only while the topic or the comment list has never
        // loaded; a later failure only shows the toast.
        if (data == null || dataBean == null) {
            showNotNetLayout();
        }
    }

    private TopicDetailBean2.DataBean dataBean;
    private List<CommentBean.DataBean> data;

    @Override
    public void getData(TopicDetailBean2 data) {
        dismissLayout();
        // Kept so the share button and the header image can use the loaded topic.
        dataBean = data.getData();
        // The full-size viewer opens the server's image URL, not the imgPath passed by the caller.
        iv_header.setOnClickListener(view -> PhotoViewActivity.startActivityWithPath(mContext, dataBean.getImageUrl()));
        setHeaderData(dataBean);
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * 显示评论列表及最多5个评论者头像
     */
    @Override
    public void getCommentList(CommentBean data) {
        // Stored so showError can tell whether comments ever loaded.
        this.data = data.getData();
        recyclerView.getAdapter().setNewData(data.getData());
        paths.clear();
        List<CommentBean.DataBean> dataBeanList = recyclerView.getAdapter().getData();
        // Collects up to 5 distinct avatar URLs in list order and skips repeats. For example,
        // avatars A, B, A, C give [A, B, C].
        for (int i = 0; i < dataBeanList.size() && paths.size() != 5; i++) {
            if (!paths.contains(dataBeanList.get(i).getUImageUrl())) {
                paths.add(dataBeanList.get(i).getUImageUrl());
            }
        }
        // Reversing fills the frame's children back to front, so [A, B, C] becomes [C, B, A];
        // fl_imgContainer must hold at least five ImageView children.
        Collections.reverse(paths);
        if (paths.size() == 5) {
            for (int i = 0; i < 5; i++) {
                ImageView imageView = (ImageView) fl_imgContainer.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(paths.get(i))
                        .error(R.mipmap.icon_default2)
                        .placeholder(R.mipmap.icon_default2)
                        .transform(new GlideCircleTransform(mContext))
                        .into(imageView);
            }
        } else {//小于5个 隐藏后面的imageView
            for (int i = 0; i < paths.size(); i++) {
                ImageView imageView = (ImageView) fl_imgContainer.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(paths.get(i))
                        .error(R.mipmap.icon_default2)
                        .placeholder(R.mipmap.icon_default2)
                        .transform(new GlideCircleTransform(mContext))
                        .into(imageView);
            }
            // Hides the unused slots; an empty comment list hides all five.
            for (int i = paths.size(); i < 5; i++) {
                ImageView imageView = (ImageView) fl_imgContainer.getChildAt(i);
                imageView.setVisibility(View.GONE);
            }
        }
        // Uses the server's total, not the number of rows loaded; a total of 0 makes the label
        // ignore taps.
        totalComment = data.getTotal();
        tv_total_comment.setText(String.format("评论%d", totalComment));
    }

    @Override
    public void addCommentResult(CoreDataResponse<String> resp) {
        dialogDismiss();
        if (replyView != null) {
            replyView.resetEditText();
        }
        getCommentListData();
        // The participant count grows by one per successful post on the device, starting from the
        // value set by setHeaderData, without fetching the topic again.
        count++;
        tv_discussNum.setText(String.format("已有%d人参加", count));
        showToast("参与成功");
    }

    private void dismissLayout() {

    }

    private void showLoadingLayout() {
    }

    private void showNotNetLayout() {

    }

    private void setHeaderData(TopicDetailBean2.DataBean dataBean) {
        // An empty creation time leaves the existing date text as it is.
        if (!TextUtils.isEmpty(dataBean.getCreateTime())) {
            tv_publishDate.setText(dataBean.getCreateTime());
        }
        tv_title.setText(dataBean.getTitle());
        tv_readCount.setText(String.format("阅读%s人", dataBean.getBrowseNum()));
        tv_begin.setText(dataBean.getContent());
        // A null or non-numeric discussNum throws NumberFormatException, which is caught, so count
        // keeps its previous value (0 before any load).
        try {
            count = Integer.parseInt(dataBean.getDiscussNum());

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tv_discussNum.setText(String.format("已有%d人参加", count));
    }

    private int count;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_input:
                // Type 1 targets the topic id itself, with no user to address, so userId and
                // userName are null.
                replyView.setEditTextHint("浏览千遍不如送上一言", id, 1, null, null);
                replyView.showSoftInput(tv_input, replyView, recyclerView.getRecyclerView());
                break;
            case R.id.tv_total_comment:
                // With no comments, tapping the total does nothing.
                if (totalComment == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, AllNoteCommentActivity.class);
                intent.putExtra("type", 1);
                // This screen passes type 1 and the id as a String, alongside the current total.
                intent.putExtra("id", id + "");
                intent.putExtra("total", totalComment);
                startActivity(intent);
                break;
        }
    }

}
