/*
 * Binds string items to rows of the item_douyou_comment layout through BaseQuickAdapter, which
 * inflates that layout for each entry and calls convert once per row. The static create factory
 * builds the adapter over the list returned by getTestData.
 */
package com.module.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;
import com.ruffian.library.widget.RImageView;

import java.util.ArrayList;
import java.util.List;

public class AdapterDouYouComment extends BaseQuickAdapter<String, BaseViewHolder> {


    public AdapterDouYouComment(List<String> mData) {
        super(R.layout.item_douyou_comment, mData);

    }

    /**
     * Builds an adapter whose rows come from a fresh getTestData list, so it starts with four
     * rows.
     */
    public static AdapterDouYouComment create() {

        return new AdapterDouYouComment(getTestData());
    }


    /**
     * Fetches the row's avatar, name, date, comment, unread dot, cover, title and content views;
     * the item string itself is not read here.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //头像
        RImageView iv_avatar = helper.getView(R.id.iv_avatar);
        //用户昵称
        TextView tv_user_name = helper.getView(R.id.tv_user_name);
        //时间
        TextView tv_date = helper.getView(R.id.tv_date);
        //评论描述
        TextView tv_comment_tip = helper.getView(R.id.tv_comment_tip);
        //未读
        ImageView iv_isMessage = helper.getView(R.id.mIvUnReadDot);
        //封面图片
        RImageView publishImage = helper.getView(R.id.publish_image);
        //标题
        TextView publishTitle = helper.getView(R.id.publish_title);
        //内容描述
        TextView publishContent = helper.getView(R.id.publish_content);
    }

    /**
     * Returns a new list of four equal entries on each call, so no two adapters share one list.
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
