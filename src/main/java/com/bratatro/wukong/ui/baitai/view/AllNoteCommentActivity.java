/*
 * Shows the full comment list for one topic or note, chosen by the intent's "type", "id" and
 * "total" extras, and lets the user post comments, reply to comments or replies, and delete their
 * own. The adapter's click handlers either open DeleteDialog or retarget ReplyView's send
 * listener. Requests go to the presenters, and results come back through the
 * BaiTaiContract.AllNoteCommentView callbacks, which patch the adapter rows in place. The
 * isRefresh flag, set before each page request, decides whether a returned page replaces or
 * extends the list. After each change, an event is posted so the detail page can update.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.comment.CommentReplyPresenter;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.AllNoteCommentModel;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.CommentItemBean;
import com.bratatro.wukong.ui.baitai.presenter.AllNoteCommentPresenter;
import com.bratatro.wukong.ui.baitai.widget.CommentReplyLinearLayout;
import com.bratatro.wukong.ui.baitai.widget.DeleteDialog;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;
import com.bratatro.wukong.utils.Utils;

import java.util.List;

public class AllNoteCommentActivity extends CoreBaseActivity<AllNoteCommentPresenter, AllNoteCommentModel> implements BaiTaiContract.AllNoteCommentView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.replyView)
    ReplyView replyView;


    /**
     * Read by commentList to choose between replacing and appending, so it must be set before
     * every list request.
     */
    private boolean isRefresh = true;
    private String id;
    /**
     * Comment count shown in the title. It is raised by one after each successful new comment.
     */
    private int totalComment;
    /**
     * Page kind: TOPIC_TYPE or NOTE_TYPE. Any other value, including the default 0, means no list
     * request is ever made.
     */
    int type;
    private CommentReplyPresenter commentReplyPresenter;

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_note_comment_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> {
            finish();
        });

        replyView.observeSoftKeyboard(this);

        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        totalComment = getIntent().getIntExtra("total", 0);
        // For example, a "total" extra of 12 shows "12条评论".
        headBar.setTitle(String.format("%d条评论", totalComment));
        deleteDialog = new DeleteDialog(this);

        commentReplyPresenter = new CommentReplyPresenter(this);


        // The lambda's id and type are the dialog item's, shadowing the fields, so the page type
        // is read as this.type. replyPosition is -1 when a whole comment is deleted.
        deleteDialog.setOnDialogItemClickListener((id, type, commentPosition, replyPosition) -> {
            if (type == DeleteDialog.COMMENT) {
                commentReplyPresenter.deleteComment(id, this.type, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentResult(boolean success) {
                        super.deleteCommentResult(success);
                        if (success && recyclerView != null) {
                            // The row is removed from the backing list before notifyItemRemoved,
                            // so the adapter's count already matches when it animates.
                            recyclerView.getAdapter().getData().remove(commentPosition);
                            recyclerView.getAdapter().notifyItemRemoved(commentPosition);
                            notifyDetailPage();
                        }

                    }
                });
            } else if (type == DeleteDialog.COMMENT_REPLY) {
                commentReplyPresenter.deleteCommentReply(id, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentReplyResult(boolean success) {
                        super.deleteCommentReplyResult(success);
                        if (success && recyclerView != null) {
                            CommentBean.DataBean dataBean = (CommentBean.DataBean) recyclerView.getAdapter().getData().get(commentPosition);
                            dataBean.getReplyList().remove(replyPosition);
                            dataBean.setReplyTotalCount(dataBean.getReplyTotalCount() - 1);
                            // Instead of redrawing the row here, the replies of that comment are
                            // fetched again. commentPosition rides along so
                            // getReplyListByCommentId can write the result into the same row.
                            mPresenter.getReplyListByCommentId(dataBean.getId(), AllNoteCommentActivity.this.type, 1, 3, commentPosition);
                        }
                    }
                });
            }
        });
        recyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
                new BaseQuickAdapter<CommentBean.DataBean, BaseViewHolder>(R.layout.all_note_comment_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommentBean.DataBean bean) {
                        helper.setText(R.id.tv_authorName, bean.getUNickName());
                        helper.setText(R.id.tv_publishDate, bean.getCreateTime());
                        helper.setText(R.id.tv_publishContent, bean.getContent());
                        helper.getView(R.id.cl_comment).setOnClickListener(view -> {
                            // Comparing with the logged-in user's id decides between deleting your
                            // own comment and replying to someone else's.
                            if (bean.getUserId().equals(Utils.getUserId())) {//自己
                                deleteDialog.show(bean.getId(), bean.getContent(), DeleteDialog.COMMENT, helper.getAdapterPosition(), -1);//评论对应的索引都为-1
                            } else {//回复别人
                                TextView nickName = helper.getView(R.id.tv_authorName);
                                String name = nickName.getText().toString().trim();
                                // The comment id, replier id and name given here come back as
                                // arguments of the send listener set just below.
                                replyView.setEditTextHint(String.format("回复 %s:", name), bean.getId(), 2, bean.getUserId(), bean.getUNickName());
                                replyView.showSoftInput(view, replyView, recyclerView.getRecyclerView());
                                // Replacing the send listener makes the next send a reply instead
                                // of a top-level comment. It stays in place until another tap sets
                                // a new one.
                                replyView.setOnSendClickListener((content, noteId, replyType, replierId, replierName) -> {
                                    showDialog();
                                    // getAdapterPosition is read when Send is pressed, so
                                    // addReplyResult updates the row's current position even if
                                    // rows moved after the tap.
                                    mPresenter.addReply(noteId, type, content, replierId, replierName, helper.getAdapterPosition());
                                });
                            }
                        });
                        Glide.with(mContext)
                                .load(bean.getUImageUrl())
                                .placeholder(R.mipmap.icon_default2)
                                .error(R.mipmap.icon_default2)
                                .transform(new GlideCircleTransform(mContext))
                                .into((ImageView) helper.getView(R.id.iv_icon));
                        // A null reply list counts as empty, which hides the reply block. setData
                        // still runs so a recycled view shows this row's data.
                        int size = bean.getReplyList() != null ? bean.getReplyList().size() : 0;
                        helper.setVisible(R.id.commentReplyLinearLayout, size > 0);
                        CommentReplyLinearLayout commentReplyLinearLayout = helper.getView(R.id.commentReplyLinearLayout);
                        commentReplyLinearLayout.setData(bean, type);

                        commentReplyLinearLayout.setOnItemClickListener(new CommentReplyLinearLayout.OnItemClickListener() {
                            @Override
                            public void onContentItemClick(CommentBean.DataBean.ReplyListBean replyListBean, View view, int position) {
                                if (replyListBean.getReplierId().equals(Utils.getUserId())) {//删除自己
                                    // The delete id is taken from the row's own reply list at the
                                    // clicked position, and that position is passed on as
                                    // replyPosition.
                                    deleteDialog.show(bean.getReplyList().get(position).getId(), replyListBean.getContent(), DeleteDialog.COMMENT_REPLY, helper.getAdapterPosition(), position);
                                } else {//回复别人
                                    String replierName = replyListBean.getReplierName();
                                    // The reply is attached to the reply's discussion id, not to
                                    // the comment row's id.
                                    replyView.setEditTextHint(String.format("回复 %s:",replierName), replyListBean.getDiscussId(), 3, replyListBean.getReplierId(), replyListBean.getReplierName());
                                    replyView.showSoftInput(view, replyView, recyclerView.getRecyclerView());
                                    replyView.setOnSendClickListener((content, noteId, replyType, replierId, replierName1) -> {
                                        showDialog();
                                        mPresenter.addReply(noteId, type, content, replierId, replierName1, helper.getAdapterPosition());
                                    });
                                }
                            }

                            @Override
                            public void onLookMoreReplyClick(CommentItemBean dataBean) {
                                Intent intent = new Intent(mContext, LookCommentActivity.class);
                                intent.putExtra("data", dataBean);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                }).openRefresh().openLoadMore(10, i -> {
            // Page 1 is a refresh that replaces the list, and any later page is appended. A topic
            // id is parsed as an int, so a non-numeric id throws NumberFormatException.
            if (i == 1) {
                isRefresh = true;
            } else {
                isRefresh = false;
            }
            if (type == TOPIC_TYPE) {
                mPresenter.getTopicCommentList(Integer.parseInt(id), i);
            } else if (type == NOTE_TYPE) {
                mPresenter.getNoteCommentList(id, i, 10);
            }
        });

        // When another screen posts this event with true, page 1 is reloaded with isRefresh set,
        // so the list is rebuilt.
        mPresenter.mRxManager.on("look_all_comment_success", o -> {
            boolean isSuccess = (boolean) o;
            if (isSuccess) {
                isRefresh = true;
                if (type == TOPIC_TYPE) {
                    mPresenter.getTopicCommentList(Integer.parseInt(id), 1);
                } else if (type == NOTE_TYPE) {
                    mPresenter.getNoteCommentList(id, 1, 10);
                }
            }
        });

        if (type == TOPIC_TYPE) {
            mPresenter.getTopicCommentList(Integer.parseInt(id), 1);
        } else if (type == NOTE_TYPE) {
            mPresenter.getNoteCommentList(id, 1, 10);
        }


        // The loading dialog is closed by commentList or showError when the first page answers.
        showDialog();
        // Default send action: a new top-level comment on this topic or note. The tap handlers
        // above replace it for replies.
        replyView.setOnSendClickListener((content, discussId, replyType, replierId, replierName) -> {
            showDialog();
            mPresenter.addNoteComment(id, content);
        });

    }

    public final static int TOPIC_TYPE = 1;
    public final static int NOTE_TYPE = 2;
    DeleteDialog deleteDialog;

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void commentList(CommentBean data) {
        // Example: with isRefresh true, page 1's items replace the list. A later page with
        // isRefresh false adds its items after the existing rows.
        dialogDismiss();
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(data.getData());
        } else {
            recyclerView.getAdapter().addData(data.getData());
        }
    }

    @Override
    public void addCommentResult(boolean success) {
        // On success the input is cleared, the title count goes up (say from 5 to "6条评论"), the
        // detail page is told, and page 1 is reloaded. The dialog is dismissed either way.
        if (success) {
            if (replyView != null) {
                replyView.resetEditText();
            }
            showToast("评论成功!");
            headBar.setTitle(String.format("%d条评论", ++totalComment));
            notifyDetailPage();
            isRefresh = true;
            if (type == 2) {
                mPresenter.getNoteCommentList(id, 1, 10);
            } else if (type == 1) {
                mPresenter.getTopicCommentList(Integer.parseInt(id), 1);
            }
        }

        dialogDismiss();
    }

    @Override
    public void addReplyResult(boolean success, CommentBean.DataBean.ReplyListBean replyListBean, int position) {
        dialogDismiss();
        if (success) {
            replyView.resetEditText();
            CommentBean.DataBean dataBean = (CommentBean.DataBean) recyclerView.getAdapter().getData().get(position);
            dataBean.setReplyTotalCount(dataBean.getReplyTotalCount() + 1);
            dataBean.getReplyList().add(0, replyListBean);
            recyclerView.getAdapter().notifyItemChanged(position);
            notifyDetailPage();
        }
    }

    @Override
    public void getReplyListByCommentId(List<CommentBean.DataBean.ReplyListBean> replyList, int position) {
        if (recyclerView != null) {
            List<CommentBean.DataBean> dataList = recyclerView.getAdapter().getData();
            dataList.get(position).getReplyList().clear();
            if (replyList != null) {
                dataList.get(position).getReplyList().addAll(replyList);
            }
            recyclerView.getAdapter().notifyItemChanged(position);
            notifyDetailPage();
        }
    }

    /**
     * Posts on the event channel that matches the page type. For any other type nothing is posted.
     */
    final void notifyDetailPage() {
        if (type == TOPIC_TYPE) {
            mPresenter.mRxManager.post("topic_comment_success", true);
        } else if (type == NOTE_TYPE) {
            mPresenter.mRxManager.post("note_comment_success", true);
        }
    }

}
