/*
 * Shows at most three replies under a comment, rendering each into its text view through
 * CommentContentHelper.checkReplyContent together with the type given at construction.
 */
package com.module.circle.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.CircleplCommentsDetailCommentArrArrBean;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.helper.CommentContentHelper;
import com.module.library.utils.CheckUtil;

import java.util.List;

/**
 * 评论列表
 */
public class EssaysCommentListAdapter  extends BaseQuickAdapter<InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild, BaseViewHolder> {

    /**
     * Passed unchanged to the helper on every bind; the constructor always overwrites the −1
     * default.
     */
    private int type = -1;
    private OnItemClick onItemClick;

    public EssaysCommentListAdapter(List<InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild> data,int type) {
        super(R.layout.adapter_comment,data);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A page of eight replies shows three rows; a null or empty list shows none.
        return CheckUtil.isEmpty(getData()) ? 0 : Math.min(getData().size(), 3);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild item) {
        TextView mTvContent = helper.getView(R.id.tv_content);      //内容
        CommentContentHelper.checkReplyContent(item,mTvContent,type);
    }

    public interface OnItemClick {
        void setOnItemClick(CircleplCommentsDetailCommentArrArrBean bean);
    }
}
