/*
 * Binds each top-level comment of an essay into one row: avatar and name (official or user),
 * relative time, text, a like icon with its count, and a short list of replies shown through a
 * nested EssaysCommentListAdapter. Taps are forwarded to host-supplied callbacks with the row's
 * current layout position. These callbacks fire for the comment text, for a reply, or for the
 * "more" link. Tapping the like icon sends an add or cancel request through CollectActionModule.
 * On success it changes the bound item in place and calls refreshItem to rebind that row. The
 * official badge drawable is built once in the constructor and shared by every row.
 */
package com.module.circle.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.account.AccountManager;
import com.module.circle.R;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.mvp.model.CollectActionModule;
import com.module.circle.utils.LikeAndConcern;
import com.module.library.config.Latte;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ViewUtil;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RLinearLayout;

import io.reactivex.disposables.CompositeDisposable;

import module.mivatra.common.utils.CaptureImageLoader;

public class EssaysCommentsAdapter extends BaseQuickAdapter<InformalCommentsDetailsData.DataBean.ListBean,
        BaseViewHolder> {
    /**
     * Loaded once in the constructor and reused by every official row; if the resource cannot be
     * loaded it stays null and official names are shown with no badge.
     */
    private Drawable officialDrawable = null;
    /**
     * Both callbacks are optional and read at tap time, so setting one after rows are bound still
     * takes effect, and an unset one makes that tap do nothing.
     */
    private CommentClickListener mCommentListener = null;
    private OpenMoreCommentListener mOpenMoreCommentListener = null;

    private final LikeAndConcern mLikeAndConcern = new LikeAndConcern();

    /**
     * From this adapter, childBean is null and childPosition 0 when the top-level comment itself
     * is tapped, and moreCommentType is always -1.
     */
    public interface CommentClickListener {
        void onReplyComment(InformalCommentsDetailsData.DataBean.ListBean bean, int position,
                            InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild childBean,
                            int childPosition, int moreCommentType);
    }

    public interface OpenMoreCommentListener {
        void openMoreComment(int position, InformalCommentsDetailsData.DataBean.ListBean bean);
    }

    /**
     * Equivalent to the no-argument constructor; rows come from whatever data is later given to
     * the base adapter.
     */
    public static EssaysCommentsAdapter create() {
        return new EssaysCommentsAdapter();
    }

    public EssaysCommentsAdapter() {
        super(R.layout.adapter_item_essayscomments);

        officialDrawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.official_sign);
        if (officialDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // badge would have zero size and not appear.
            officialDrawable.setBounds(0, 0, officialDrawable.getMinimumWidth(), officialDrawable.getMinimumHeight());
        }
    }

    public void initCommentListener(CommentClickListener commentListener) {
        this.mCommentListener = commentListener;
    }

    public void initMoreCommentCallback(OpenMoreCommentListener openMoreCommentListener) {
        this.mOpenMoreCommentListener = openMoreCommentListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformalCommentsDetailsData.DataBean.ListBean item) {

        RoundedImageView ivAvatar = helper.getView(R.id.iv_user_avatar);
        TextView tvName = helper.getView(R.id.name);
        TextView tvTime = helper.getView(R.id.to_time_ago);
        TextView tvContent = helper.getView(R.id.tv_circle_content);
        TextView tvMoreComment = helper.getView(R.id.comment_more);
        ImageView ivLike = helper.getView(R.id.button_like);
        TextView tvLikeNum = helper.getView(R.id.text_like_number);

        // 设置用户的头像跟昵称
        if (item.publisherType == 1) {
            // Both branches set avatar, text, colour and end drawable, because holders are
            // recycled and any property left out would keep the previous row's value.
            ivAvatar.setImageResource(R.mipmap.official_head);
            tvName.setText("示例官方");
            tvName.setTextColor(Color.parseColor("#C30F23"));
            tvName.setCompoundDrawables(null, null, officialDrawable, null);
        } else {
            // Non-official users get their avatar from the full URL built from headPortrait and
            // have the badge cleared.
            CaptureImageLoader.displayUserCapture(ImageUtil.getFullHttpUri(item.headPortrait), ivAvatar);
            tvName.setText(item.nickName);
            tvName.setTextColor(Color.parseColor("#303132"));
            tvName.setCompoundDrawables(null, null, null, null);
        }

        // 评论发布的时间
        tvTime.setText(DateUtil.getDurationInString(Long.parseLong(item.createTime)));
        // 评论内容
        tvContent.setText(item.content);
        // 点赞的数量
        tvLikeNum.setText(item.praiseNum + "");

        // 设置是否点赞显示哪张图像
        ivLike.setImageResource(item.praise == 1 ? R.mipmap.icon_circle_like_sel : R.mipmap.icon_circle_like_nor);
        // 点赞按钮
        ivLike.setOnClickListener(v -> {
            // A new module is created per tap, with a fresh CompositeDisposable for each request.
            CollectActionModule module = new CollectActionModule();
            // Only praise == 0 sends an add; any other value sends a cancel, while the icon shows
            // liked only for exactly 1.
            if (item.praise == 0) {
                module.addCommentPraise(3, item.id, AccountManager.getPatientId(), new CompositeDisposable(),
                        aBoolean -> {
                            // On false the item is left untouched, so the icon and count keep
                            // showing the state from before the tap.
                            if (aBoolean) {
                                item.praise = 1;
                                item.praiseNum++;
                                // The row is found from the item's place in the data when the
                                // callback runs, so a recycled holder doesn't redraw another row.
                                // Re-binding redraws the icon and the count from the updated item.
                                refreshItem(item);
                            }
                        });
            } else {
                module.cancelCommentPraise(3, item.id, AccountManager.getPatientId(), new CompositeDisposable(),
                        aBoolean -> {
                            if (aBoolean) {
                                item.praise = 0;
                                // Mirrors the add path: the local count drops by one and the row
                                // is redrawn only after the server confirms.
                                item.praiseNum--;
                                refreshItem(item);
                            }
                        });
            }
        });

        // 设置评论内容的点击事件
        tvContent.setOnClickListener(v -> {
            if (mCommentListener != null) {
                // getLayoutPosition is read at tap time, not at bind time, so the reported
                // position follows any rows inserted or removed since this row was bound.
                mCommentListener.onReplyComment(item, helper.getLayoutPosition(), null, 0, -1);
            }
        });

        RecyclerView ev_list = helper.getView(R.id.ev_list);
        RLinearLayout fl = helper.getView(R.id.fl_list_view);
        // 如果评论下面的评论列表为空，则隐藏评论列表的整个view
        if (CheckUtil.isEmpty(item.replayPage) || CheckUtil.isEmpty(item.replayPage.list)) {
            // GONE collapses the reply block so rows with no replies take no space.
            fl.setVisibility(View.GONE);
        } else {
            fl.setVisibility(View.VISIBLE);
            // The link depends on the server's total, not on how many replies came with the item:
            // total 5 shows it, total 3 hides it.
            ViewUtil.setVisibility(tvMoreComment, item.replayPage.total > 3);

            // A new child adapter and layout manager are made on every bind, replacing whatever a
            // recycled holder showed before.
            EssaysCommentListAdapter adapter = new EssaysCommentListAdapter(item.replayPage.list, -1);
            ev_list.setLayoutManager(new LinearLayoutManager(getContext()));
            ev_list.setAdapter(adapter);

            // 查看更多的文字按钮事件
            tvMoreComment.setOnClickListener(v -> {
                if (mOpenMoreCommentListener != null) {
                    mOpenMoreCommentListener.openMoreComment(helper.getLayoutPosition(), item);
                }
            });

            // 回复评论列表点击事件
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (mCommentListener != null) {
                    // position indexes replayPage.list, the same list handed to the child adapter,
                    // so the child bean matches the tapped reply.
                    mCommentListener.onReplyComment(item, helper.getLayoutPosition(), item.replayPage.list.get(position),
                            position, -1);
                }
            });
        }
    }

    /**
     * getItemPosition gives the item's index in the data list, or a negative value if it has been
     * removed while the request was pending. In that case nothing is notified. Header rows are
     * added because notify positions count them: data index 2 with one header becomes
     * notifyItemChanged(3).
     */
    private void refreshItem(InformalCommentsDetailsData.DataBean.ListBean item) {
        int index = getItemPosition(item);
        if (index >= 0) {
            notifyItemChanged(index + getHeaderLayoutCount());
        }
    }
}
