/*
 * Binds one entry of the user's reply history: reply text, time, a thumbnail, a title and a
 * divider line. The item's type string decides both the text shown and the page a tap opens. Types
 * "1" and "3" lead to topic detail, and types "2" and "4" to note detail. Types "3" and "4" prefix
 * the content with 评论 and the name of the person replied to.
 */
package com.bratatro.wukong.ui.usercenter.view.frag;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.TopicDetailActivity;
import com.bratatro.wukong.ui.main.model.MyReplyBean;

class ReplyAdapter extends BaseQuickAdapter<MyReplyBean.DataBean, BaseViewHolder> {
    final ReplyFragment fragment ;

    ReplyAdapter(ReplyFragment fragment, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.fragment = fragment;
    }

    protected void convert(BaseViewHolder helper, MyReplyBean.DataBean item) {
        // The divider is hidden only on the last row, compared against the fragment's current data
        // size.
        helper.getView(R.id.line).setVisibility(helper.getAdapterPosition() ==fragment.recyclerView.getAdapter().getData().size() - 1? View.GONE : View.VISIBLE);
        String type = item.getType();
        String content = null;
        // Types outside "1" to "4" leave content null, so the reply text is set from null.
        switch (type){
            case "1":
            case "2":
                content = item.getContent();
                break;
            case "3":
            case "4":
                content = "评论"+item.getByReplierName() + ": " + item.getContent();
                break;
        }
        helper.getView(R.id.ll_content).setOnClickListener(view -> {
            switch (type){
                case "1":
                case "3":
                    // The topic page receives the thumbnail view and the image URL along with the
                    // id.
                    TopicDetailActivity.startThisActivity(fragment.getActivity(),item.getId(), helper.getView(R.id.iv_dq),item.getImageUrl());
                    break;
                case "2":
                case "4":
                    // The note page receives only the id, converted to a string.
                    NoteDetailActivity.startThisActivity(mContext,""+item.getId());
                    break;
            }
        });
        //content 填充
        helper.setText(R.id.tv_reply_content,content);
        helper.setText(R.id.tv_reply_time,item.getCreateTime());
        Glide.with(mContext)
                .load(item.getImageUrl())
                .error(R.mipmap.icon_list_default)
                .placeholder(R.mipmap.icon_list_default)
                .into((ImageView) helper.getView(R.id.iv_dq));
        helper.setText(R.id.tv_dq,item.getTitle());
    }
}
