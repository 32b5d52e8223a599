/*
 * Binds the comment list of a note. Each row shows the commenter's avatar, name, time and text,
 * plus a nested CommentReplyLinearLayout of replies when the comment has any. Taps go out through
 * one adapter-level OnItemClickListener: a tap on the comment area reports the comment and its
 * position, and a tap on a reply is forwarded from the nested layout. A tap on the nested layout's
 * more-replies entry is handled here by opening LookCommentActivity. The type given to the
 * constructor is passed unchanged to every nested layout.
 */
package com.bratatro.wukong.ui.baitai.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.CommentItemBean;
import com.bratatro.wukong.ui.baitai.view.LookCommentActivity;
import com.bratatro.wukong.ui.baitai.widget.CommentReplyLinearLayout;

import java.util.List;

public class NoteDetailsAdapter extends BaseAdapter {

    private final Context mContext;
    private List<CommentBean.DataBean> data;
    private int type;

    public NoteDetailsAdapter(Context context, List<CommentBean.DataBean> data, int type) {
        mContext = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, and the holder is kept in the view tag so recycled rows
            // skip the id lookups.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.all_note_comment_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.cl_comment = (ConstraintLayout) convertView.findViewById(R.id.cl_comment);
            viewHolder.tv_authorName = (TextView) convertView.findViewById(R.id.tv_authorName);
            viewHolder.tv_publishDate = (TextView) convertView.findViewById(R.id.tv_publishDate);
            viewHolder.tv_publishContent = (TextView) convertView.findViewById(R.id.tv_publishContent);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.commentReplyLinearLayout = (CommentReplyLinearLayout) convertView.findViewById(R.id.commentReplyLinearLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CommentBean.DataBean commentBean = data.get(position);
        viewHolder.tv_authorName.setText(commentBean.getUNickName());
        viewHolder.tv_publishDate.setText(commentBean.getCreateTime());
        viewHolder.tv_publishContent.setText(commentBean.getContent());
        // Rows are recycled, so the reply block is hidden explicitly when this comment has no
        // replies; a null list and an empty one are treated alike.
        if (commentBean.getReplyList() == null || commentBean.getReplyList().size() == 0) {
            viewHolder.commentReplyLinearLayout.setVisibility(View.GONE);
        } else {
            viewHolder.commentReplyLinearLayout.setVisibility(View.VISIBLE);
            // The nested layout gets a fresh listener on each bind, so taps on a recycled row
            // report the replies of the comment it now shows.
            viewHolder.commentReplyLinearLayout.setData(data.get(position), type);
            viewHolder.commentReplyLinearLayout.setOnItemClickListener(new CommentReplyLinearLayout.OnItemClickListener() {
                @Override
                public void onContentItemClick(CommentBean.DataBean.ReplyListBean replyListBean, View view, int position) {
                    if (onItemClickListener != null) {
                        // The nested layout's position argument is dropped; the adapter listener
                        // gets only the reply and its view.
                        onItemClickListener.onReplyItemClick(replyListBean, view);
                    }
                }

                @Override
                public void onLookMoreReplyClick(CommentItemBean commentItemBean) {
                    // Opens the full reply screen, passing the bean under the extra key "data" and
                    // starting it from the adapter's context.
                    Intent intent = new Intent(mContext, LookCommentActivity.class);
                    intent.putExtra("data", commentItemBean);
                    mContext.startActivity(intent);
                }
            });
        }
        // The lambda captures this row's comment and position and reads onItemClickListener at tap
        // time, so a listener set after binding still receives taps.
        viewHolder.cl_comment.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onCommentItemClick(commentBean, v, position);
            }
        });

        Glide.with(mContext)
                .load(commentBean.getUImageUrl())
                .placeholder(R.mipmap.icon_default2)
                .error(R.mipmap.icon_default2)
                .transform(new GlideCircleTransform(mContext))
                .into(viewHolder.iv_icon);
        return convertView;
    }

    public interface OnItemClickListener {
        void onCommentItemClick(CommentBean.DataBean replyListBean, View v, int position);

        void onReplyItemClick(CommentBean.DataBean.ReplyListBean replyListBean, View v);
    }

    /**
     * May stay null; every call site checks it before use.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    class ViewHolder {
        private ConstraintLayout cl_comment;
        private TextView tv_authorName, tv_publishDate, tv_publishContent;
        private CommentReplyLinearLayout commentReplyLinearLayout;
        private ImageView iv_icon;
    }
}
