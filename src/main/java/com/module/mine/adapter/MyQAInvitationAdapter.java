/*
 * Lists the questions the user was invited to answer, reusing the published-question row layout.
 */
package com.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyAnswerListBean;

/**
 * 描述：邀请我回答的问题
 */
public class MyQAInvitationAdapter extends BaseQuickAdapter<MyAnswerListBean.DataBean, BaseViewHolder> {

    public MyQAInvitationAdapter() {
        super(R.layout.adapter_qa_publish);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyAnswerListBean.DataBean item) {
        // Only the item's content text is shown; the item's other fields are not used.
        holder.setText(R.id.tv_ask_content, item.content);
    }
}
