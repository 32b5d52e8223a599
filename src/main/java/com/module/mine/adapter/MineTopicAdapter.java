/*
 * Binds each joined-topic entry to a row of adapter_mine_topic. The cover image is loaded by URL
 * into the rounded image view, and the title and participant count fill two text views.
 */
package com.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyJoinedTopicBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;

public class MineTopicAdapter extends BaseQuickAdapter<MyJoinedTopicBean.DataBean.ListBean, BaseViewHolder> {

    public MineTopicAdapter() {
        super(R.layout.adapter_mine_topic);
    }

    public static MineTopicAdapter create() {
        return new MineTopicAdapter();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyJoinedTopicBean.DataBean.ListBean item) {
        RImageView imageView = helper.getView(R.id.iv_topic);

        ImageLoader.getInstance().loadImage(item.imageUrl).into(imageView);
        helper.setText(R.id.topic_name, item.title);
        // MessageFormat fills the {0} slot with participants. If that field is a number, it gets
        // the locale's digit grouping, so 1234 would show as 1,234.
        helper.setText(R.id.topic_people, MessageFormat.format("{0}人·讨论", item.participants));
    }


}
