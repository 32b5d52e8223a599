/*
 * Fills notification rows from string items, and picks each row's icon by its adapter position
 * rather than by the item's value. create builds the adapter over the four entries from
 * getTestData, so by default each of the four icon cases in convert is used by exactly one row.
 */
package com.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSystemNotification extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterSystemNotification(List<String> mData) {
        super(R.layout.item_system_notification, mData);
    }

    public static AdapterSystemNotification create() {
        return new AdapterSystemNotification(getTestData());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //图标
        ImageView mIvNotificationIcon = helper.getView(R.id.mIvNotificationIcon);
        //标题
        TextView mTvNotificationTitle = helper.getView(R.id.mTvNotificationTitle);
        //未读
        ImageView iv_unRead = helper.getView(R.id.mImageUnreadDot);
        //时间
        TextView mTvNotificationTime = helper.getView(R.id.mTvNotificationTime);
        //描述
        TextView mTvNotificationContent = helper.getView(R.id.mTvNotificationContent);
        // Positions 0, 1 and 2 each get their own icon, and position 3 and every later row fall
        // through to the last icon. For example, a fifth row at position 4 shows the same icon as
        // position 3.
        if (helper.getAdapterPosition() == 0) {
            mIvNotificationIcon.setImageResource(R.mipmap.news_icon_order);
        } else if (helper.getAdapterPosition() == 1) {
            mIvNotificationIcon.setImageResource(R.mipmap.news_icon_matter);
        } else if (helper.getAdapterPosition() == 2) {
            mIvNotificationIcon.setImageResource(R.mipmap.news_icon_notice);
        } else {
            mIvNotificationIcon.setImageResource(R.mipmap.news_icon_examine);
        }
    }

    /**
     * Returns four equal entries, one for each icon case checked in convert.
     */
    public static List<String> getTestData() {
        List<String> list = new ArrayList<>();
        list.add("0-");
        list.add("0-");
        list.add("0-");
        list.add("0-");
        return list;
    }
}
