/*
 * Binds up to three topic rows, each showing an image, title, participant count and a follow
 * button styled by the collect flag. The rank icons for the three positions are loaded and sized
 * once in the constructor and reused on every bind. Taps on the follow button are reported as
 * child clicks.
 */
package com.module.circle.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.newbeans.TopicListBean;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;
import java.util.List;

/**
 * 功能： 话题适配器
 **/
public class CircleTopicAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {
    private Drawable No1_drawable = null;
    private Drawable No2_drawable = null;
    private Drawable No3_drawable = null;

    public CircleTopicAdapter(int layoutResId, @Nullable List<TopicListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.tv_follow);

        //1.获取当前图片资源
        No1_drawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.icon_topic_red);
        // 2.这一步必须要做,否则不会显示.
        if (No1_drawable != null) No1_drawable.setBounds(0, 0, No1_drawable.getMinimumWidth(), No1_drawable.getMinimumHeight());

        // setCompoundDrawables draws a drawable at its own bounds, so each icon is given bounds of
        // its minimum size here; a null drawable is left without bounds and shows no icon.
        No2_drawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.icon_topic_yellow);
        if (No2_drawable != null) No2_drawable.setBounds(0, 0, No2_drawable.getMinimumWidth(), No2_drawable.getMinimumHeight());

        No3_drawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.icon_topic_blue);
        if (No3_drawable != null) No3_drawable.setBounds(0, 0, No3_drawable.getMinimumWidth(), No3_drawable.getMinimumHeight());

    }

    public static CircleTopicAdapter createTopicAdapter(List<TopicListBean> list) {
        return new CircleTopicAdapter(R.layout.item_topic_layout, list);
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: a list of five topics shows three rows, and a null or empty list
        // shows none, which keeps the rank icons to three positions.
        return CheckUtil.isEmpty(getData()) ? 0 : Math.min(getData().size(), 3);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean item) {

        RImageView mTopicImageView = helper.getView(R.id.image_topic);      //话题图片
        TextView mTitle = helper.getView(R.id.topic_name);      //话题标题
        TextView mJoinPeopleCount = helper.getView(R.id.topic_join_people);      //参与人数
        TextView mTvFollow = helper.getView(R.id.tv_follow);        // 话题关注

        ImageLoader.getInstance().loadImage(item.imageUrl).into(mTopicImageView);
        mTitle.setText(item.title);
        mJoinPeopleCount.setText(MessageFormat.format("{0}人·讨论", item.participants));

        // collect 0 shows the "+关注" button style with white text; any other value shows the grey
        // "已关注" style. Both branches set background, text and color because rows are recycled.
        if (item.collect == 0) {
            mTvFollow.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
            mTvFollow.setText("+关注");
            mTvFollow.setTextColor(Color.parseColor("#ffffff"));
        }else{
            mTvFollow.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(Color.parseColor("#919398"));
        }
        // The icon follows the row's layout position, not the data: row 0 gets the red icon, row 1
        // the yellow one, and every later row the blue one, which with the three-row cap means row
        // 2.
        if (helper.getLayoutPosition() == 0) {
            mTitle.setCompoundDrawables(No1_drawable, null, null, null);
        } else if (helper.getLayoutPosition() == 1) {
            mTitle.setCompoundDrawables(No2_drawable, null, null, null);
        } else {
            mTitle.setCompoundDrawables(No3_drawable, null, null, null);
        }
    }
}
