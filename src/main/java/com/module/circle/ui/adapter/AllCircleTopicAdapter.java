/*
 * Binds topic rows for a RecyclerView list: icon, title, discussion count and a follow button. The
 * follow button is hidden when the list is used to pick a topic. The first three rows get red,
 * yellow and blue rank markers beside the title. The adapter only registers taps on the follow
 * button as child clicks; the follow state shown comes from each item's collect field.
 */
package com.module.circle.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.newbeans.TopicListBean;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ViewUtil;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;
import java.util.List;

public class AllCircleTopicAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    /**
     * Rank markers for layout positions 0, 1 and 2, loaded once in the constructor and shared by
     * every row.
     */
    private Drawable No1_drawable = null;
    private Drawable No2_drawable = null;
    private Drawable No3_drawable = null;
    /**
     * Pixel paddings converted from 12dp and 16dp in the constructor.
     */
    private int paddingStart =0;
    private int paddingTop =0;
    /**
     * When true, rows are used to pick a topic and the follow button is hidden.
     */
    private final boolean isSelectTopic;

    /**
     * 创建所有话题adapter
     * @param isSelectTopic 是否是选择话题
     */
    public static AllCircleTopicAdapter createTopicAdapter(List<TopicListBean> data,boolean isSelectTopic) {
        return new AllCircleTopicAdapter(R.layout.item_topic_layout, data,isSelectTopic);
    }

    public AllCircleTopicAdapter(@LayoutRes int layoutResId, @Nullable List<TopicListBean> data,boolean isSelectTopic) {
        super(layoutResId, data);
        this.isSelectTopic = isSelectTopic;
        // Taps on tv_follow are delivered to whatever child-click listener the owner sets on this
        // adapter.
        addChildClickViewIds(R.id.tv_follow);
        No1_drawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.icon_topic_red);
        if (No1_drawable != null) {
            // setCompoundDrawables draws a drawable with its current bounds, so without setBounds
            // the marker would have no size.
            No1_drawable.setBounds(0, 0, No1_drawable.getMinimumWidth(), No1_drawable.getMinimumHeight());
        }
        No2_drawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.icon_topic_yellow);
        if (No2_drawable != null) {
            No2_drawable.setBounds(0, 0, No2_drawable.getMinimumWidth(), No2_drawable.getMinimumHeight());
        }
        No3_drawable = ContextCompat.getDrawable(Latte.getApplicationContext(), R.mipmap.icon_topic_blue);
        if (No3_drawable != null) {
            No3_drawable.setBounds(0, 0, No3_drawable.getMinimumWidth(), No3_drawable.getMinimumHeight());
        }
        paddingTop =DensityUtils.dip2px(Latte.getApplicationContext(),16);
        paddingStart =DensityUtils.dip2px(Latte.getApplicationContext(),12);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean item) {
        final RImageView icon_topic = helper.getView(R.id.image_topic);
        final TextView topic_name = helper.getView(R.id.topic_name);
        final TextView topic_join_people = helper.getView(R.id.topic_join_people);
        final TextView tv_follow = helper.getView(R.id.tv_follow);
        final LinearLayout item_layout = helper.getView(R.id.item_layout);
        // Only the top gets 16dp; the bottom padding is 0, so the spacing between rows comes from
        // the next row's top padding.
        item_layout.setPadding(paddingStart,paddingTop,paddingStart,0);

        ViewUtil.setVisibility(tv_follow, !isSelectTopic);

        //icon_topic图标
        ImageLoader.getInstance().loadImage(item.imageUrl).into(icon_topic);
        topic_name.setText(item.title);
        topic_join_people.setText(MessageFormat.format("{0}人·讨论", item.participants));

        // Only 0 means not followed (blue "+关注"); any other value shows the grey "已关注".
        if (item.collect == 0) {
            tv_follow.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
            tv_follow.setText("+关注");
            tv_follow.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv_follow.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);
            tv_follow.setText("已关注");
            tv_follow.setTextColor(Color.parseColor("#919398"));
        }
        // Rows at other positions clear the marker explicitly, because a recycled holder may still
        // carry one from an earlier row.
        if (helper.getLayoutPosition() == 0) {
            topic_name.setCompoundDrawables(No1_drawable, null, null, null);
        } else if (helper.getLayoutPosition() == 1) {
            topic_name.setCompoundDrawables(No2_drawable, null, null, null);
        } else if (helper.getLayoutPosition() == 2) {
            topic_name.setCompoundDrawables(No3_drawable, null, null, null);
        } else {
            topic_name.setCompoundDrawables(null, null, null, null);
        }
    }
}
