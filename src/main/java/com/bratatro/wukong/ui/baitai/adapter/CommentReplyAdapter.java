/*
 * Supplies the reply rows shown under one comment, with an optional last row that reads as a link
 * to view all replies. The constructor copies the given replies into its own list. When the total
 * count size exceeds 3, it appends an empty reply bean as a placeholder for that footer.
 * getItemViewType treats positions 0 to 2 as replies and later positions as the footer, so the
 * given list is expected to hold at most three replies. Reply rows show "replier reply target"
 * when a target exists, and mark id "1" with a red rounded badge.
 */
package com.bratatro.wukong.ui.baitai.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseAdapter {

    /**
     * These view type ids must stay below getViewTypeCount, which is 2 only when a footer exists.
     */
    public static final int REPLY_CONTENT = 0;
    public static final int FOOTER = 1;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<CommentBean.DataBean.ReplyListBean> data = new ArrayList<>();


    /**
     * The total reply count decides whether there is a footer and is printed in its text; it can
     * exceed the number of rows.
     */
    private int size;

    public CommentReplyAdapter(Context context, List<CommentBean.DataBean.ReplyListBean> data, int size) {
        mContext = context;
        this.size = size;
        // Copying keeps later changes to the caller's list from altering the rows. For example, 3
        // replies with size 7 give 4 rows, the last a footer reading 查看7条回复.
        this.data.clear();
        this.data.addAll(data);
        if (size > 3) {
            this.data.add(new CommentBean.DataBean.ReplyListBean());
        }
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * 根据item position获取replyid(回复方的id)
     */
    public String getReplierIdByPosition(int position) {
        // At the footer position this returns whatever id the empty placeholder bean holds.
        return data.get(position).getReplierId();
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
    public int getViewTypeCount() {
        return size > 3 ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone picks the type; a fourth row exists only as the footer appended in the
        // constructor.
        return position < 3 ? REPLY_CONTENT : FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == REPLY_CONTENT) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.comment_reply_item_layout, parent, false);
                viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                viewHolder.tv_authorName = (TextView) convertView.findViewById(R.id.tv_authorName);
                viewHolder.tv_publishDate = (TextView) convertView.findViewById(R.id.tv_publishDate);
                viewHolder.tv_publishContent = (TextView) convertView.findViewById(R.id.tv_publishContent);
                viewHolder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
                viewHolder.tv_authorName2 = (TextView) convertView.findViewById(R.id.tv_authorName2);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CommentBean.DataBean.ReplyListBean replyListBean = data.get(position);
            // Colors and backgrounds are reset on each bind, because a recycled row may still
            // carry the red-badge styling of an earlier reply.
            viewHolder.tv_authorName.setTextColor(Color.parseColor("#ffb4b4b4"));
            viewHolder.tv_authorName2.setTextColor(Color.parseColor("#ffb4b4b4"));
            // A reply to someone needs both a target name and a target id; only then are the reply
            // label and the second name shown.
            if (replyListBean.getByReplierName() != null && replyListBean.getByReplierId() != null) {
                viewHolder.tv_reply.setVisibility(View.VISIBLE);
                viewHolder.tv_authorName2.setVisibility(View.VISIBLE);
                // Only one name gets the badge. The replier's id is checked first, and the
                // target's only when the replier is not "1"; getByReplierId is non-null from the
                // check above.
                if (replyListBean.getReplierId() != null && replyListBean.getReplierId().equals("1")) {
                    viewHolder.tv_authorName.setBackgroundResource(R.drawable.red_round_shape);
                    viewHolder.tv_authorName.setTextColor(Color.WHITE);
                    viewHolder.tv_authorName2.setBackground(null);
                } else if (replyListBean.getByReplierId().equals("1")) {
                    viewHolder.tv_authorName.setBackground(null);
                    viewHolder.tv_authorName2.setBackgroundResource(R.drawable.red_round_shape);
                    viewHolder.tv_authorName2.setTextColor(Color.WHITE);
                } else {
                    viewHolder.tv_authorName.setBackground(null);
                    viewHolder.tv_authorName2.setBackground(null);
                }
                viewHolder.tv_authorName.setText(replyListBean.getReplierName());
                viewHolder.tv_authorName2.setText(replyListBean.getByReplierName());

            } else {
                // With no target, only the replier's name is shown, badged when its id is "1".
                viewHolder.tv_reply.setVisibility(View.GONE);
                viewHolder.tv_authorName2.setVisibility(View.GONE);
                if (replyListBean.getReplierId() != null && replyListBean.getReplierId().equals("1")) {
                    viewHolder.tv_authorName.setBackgroundResource(R.drawable.red_round_shape);
                    viewHolder.tv_authorName.setTextColor(Color.WHITE);
                } else {
                    viewHolder.tv_authorName.setBackground(null);
                }
                viewHolder.tv_authorName.setText(replyListBean.getReplierName());
            }

            viewHolder.tv_publishDate.setText(replyListBean.getCreateTime());
            viewHolder.tv_publishContent.setText(replyListBean.getContent());

            // The avatar is cropped to a circle, with the default icon as placeholder and on
            // error.
            Glide.with(mContext)
                    .load(replyListBean.getReplierHeadImg())
                    .placeholder(R.mipmap.icon_default2)
                    .error(R.mipmap.icon_default2)
                    .transform(new GlideCircleTransform(mContext))
                    .into(viewHolder.iv_icon);

        } else if (getItemViewType(position) == FOOTER) {
            ViewHolderFooter viewHolderFooter;
            if (convertView == null) {
                viewHolderFooter = new ViewHolderFooter();
                convertView = layoutInflater.inflate(R.layout.textview_layout, parent, false);
                viewHolderFooter.textView = (TextView) convertView.findViewById(R.id.textView);
                convertView.setTag(viewHolderFooter);
            } else {
                viewHolderFooter = (ViewHolderFooter) convertView.getTag();
            }
            // The footer text uses the total count size, not the number of rows shown.
            viewHolderFooter.textView.setText(String.format("查看%d条回复", size));
        }


        return convertView;
    }

    class ViewHolder {
        private ImageView iv_icon;
        private TextView tv_authorName, tv_authorName2, tv_publishDate, tv_publishContent, tv_reply;
    }

    class ViewHolderFooter {
        private TextView textView;
    }
}
