/*
 * Shows up to three replies under one comment as vertically stacked rows, plus a row linking to
 * all replies when the comment has more than three. setData clears and rebuilds every child, so
 * the same layout can be filled again with a different comment. Clicks go to the listener given to
 * setOnItemClickListener. A reply row reports its bean and index, and the extra row reports a
 * CommentItemBean built from the parent comment. The listener is read when the click happens, so
 * it can be set before or after setData.
 */
package com.bratatro.wukong.ui.baitai.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.CommentItemBean;

import java.util.List;

public class CommentReplyLinearLayout extends LinearLayout {


    private LayoutInflater inflater;
    private Context mContext;
    private OnItemClickListener onItemClickListener;


    public CommentReplyLinearLayout(Context context) {
        this(context, null);
    }

    public CommentReplyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentReplyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Vertical orientation stacks each reply row and the optional extra row top to bottom.
        setOrientation(LinearLayout.VERTICAL);
    }


    public void setData(final CommentBean.DataBean dataBean, final int type) {
        // Clearing first stops a repeated call from appending a second set of rows below the old
        // ones.
        removeAllViews();
        List<CommentBean.DataBean.ReplyListBean> replyList = dataBean.getReplyList();
        // The total count is separate from the list length. Only the total decides the extra row,
        // so a list of 3 with a total of 10 gives three reply rows plus the extra row.
        int replyTotalCount = dataBean.getReplyTotalCount();
        // Caps the shown rows at three: 5 replies give 3 rows, 2 give 2, and an empty list gives
        // none. replyList must not be null here.
        int count = replyList.size() > 3 ? 3 : replyList.size();
        for (int i = 0; i < count; i++) {
            // Inflating with attachToRoot false keeps this parent's layout params on the row, and
            // the row is added explicitly at the end of the loop.
            View view = inflater.inflate(R.layout.comment_reply_item_layout, this, false);
            ImageView ivIcon = view.findViewById(R.id.iv_icon);
            TextView tvAuthorName = view.findViewById(R.id.tv_authorName);
            TextView tvPublishContent = view.findViewById(R.id.tv_publishContent);
            TextView tvPublishDate = view.findViewById(R.id.tv_publishDate);
            TextView tvReply = view.findViewById(R.id.tv_reply);
            TextView tvAuthorName2 = view.findViewById(R.id.tv_authorName2);
            final CommentBean.DataBean.ReplyListBean replyListBean = replyList.get(i);

            // Both names start grey, and the red-badge branches below override the badged name's
            // colour to white.
            tvAuthorName.setTextColor(Color.parseColor("#ffb4b4b4"));
            tvAuthorName2.setTextColor(Color.parseColor("#ffb4b4b4"));

            //id为"1"的用户名加红色背景
            if (replyListBean.getByReplierName() == null || replyListBean.getByReplierId() == null) {
                tvReply.setVisibility(GONE);
                tvAuthorName2.setVisibility(GONE);
                //回复人
                if (replyListBean.getReplierId() != null && replyListBean.getReplierId().equals("1")) {
                    tvAuthorName.setBackgroundResource(R.drawable.red_round_shape);
                    tvAuthorName.setTextColor(Color.WHITE);
                } else {
                    tvAuthorName.setBackground(null);
                }
                tvAuthorName.setText(replyListBean.getReplierName());
            } else {
                // Both target fields are set here, so the row reads as replier, marker, target.
                // When both ids equal "1", the replier's check comes first and only the replier is
                // badged.
                tvReply.setVisibility(VISIBLE);
                tvAuthorName2.setVisibility(VISIBLE);
                if (replyListBean.getReplierId() != null && replyListBean.getReplierId().equals("1")) {
                    tvAuthorName.setBackgroundResource(R.drawable.red_round_shape);
                    tvAuthorName.setTextColor(Color.WHITE);
                    tvAuthorName2.setBackground(null);
                } else if (replyListBean.getByReplierId().equals("1")) {
                    tvAuthorName.setBackground(null);
                    tvAuthorName2.setBackgroundResource(R.drawable.red_round_shape);
                    tvAuthorName2.setTextColor(Color.WHITE);
                } else {
                    tvAuthorName.setBackground(null);
                    tvAuthorName2.setBackground(null);
                }
                tvAuthorName.setText(replyListBean.getReplierName());
                tvAuthorName2.setText(replyListBean.getByReplierName());
            }
            // The time string is shown exactly as the bean gives it, without formatting.
            tvPublishDate.setText(replyListBean.getCreateTime());
            tvPublishContent.setText(replyListBean.getContent());
            // The avatar is cropped to a circle. The same default image serves as placeholder and
            // error image, so a missing or failed URL still shows the default.
            Glide.with(mContext)
                    .load(replyListBean.getReplierHeadImg())
                    .placeholder(R.mipmap.icon_default2)
                    .error(R.mipmap.icon_default2)
                    .transform(new GlideCircleTransform(mContext))
                    .into(ivIcon);

            // The anonymous listener needs a final copy of i. The position is the row's index
            // among the shown rows, from 0 to 2.
            final int finalI = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onContentItemClick(replyListBean, v, finalI);
                    }
                }
            });
            addView(view);
        }
        //大于3条回复加一个textview
        if (replyTotalCount > 3) {
            TextView view = (TextView) inflater.inflate(R.layout.textview_layout, this, false);
            view.setText(String.format("查看%d条回复", replyTotalCount));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the bean when clicked, from the dataBean captured by setData. The
                    // type argument is passed through unchanged.
                    CommentItemBean commentItemBean = new CommentItemBean();
                    commentItemBean.replyTotalCount = dataBean.getReplyTotalCount();
                    commentItemBean.discussId = dataBean.getId();
                    commentItemBean.authorContent = dataBean.getContent();
                    commentItemBean.authorName = dataBean.getUNickName();
                    commentItemBean.authorIcon = dataBean.getUImageUrl();
                    commentItemBean.commentDate = dataBean.getCreateTime();
                    commentItemBean.authorId = dataBean.getUserId();
                    commentItemBean.type = type;

                    if (onItemClickListener != null) {
                        onItemClickListener.onLookMoreReplyClick(commentItemBean);
                    }
                }
            });
            addView(view);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks for a tap on a reply row and a tap on the extra row.
     */
    public interface OnItemClickListener {

        void onContentItemClick(CommentBean.DataBean.ReplyListBean replyListBean, View v, int position);

        void onLookMoreReplyClick(CommentItemBean commentItemBean);
    }
}
