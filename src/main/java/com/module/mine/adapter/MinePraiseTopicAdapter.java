/*
 * Binds praised-topic rows. The header always shows the signed-in account's avatar and nickname.
 * The item's `theme` supplies the creation time, image, content and topic name, and `byPraiser` is
 * shown after "点赞了  " in blue. The image view is loaded every time and hidden when
 * `theme.imageUrl` is empty. Taps on the content block are reported through the registered child
 * click id.
 */
package com.module.mine.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.account.AccountManager;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyTopicBean;
import com.ruffian.library.widget.RImageView;

import module.mivatra.common.utils.CaptureImageLoader;

public class MinePraiseTopicAdapter extends BaseQuickAdapter<MyTopicBean.DataBean.ListBean, BaseViewHolder> {
    public MinePraiseTopicAdapter() {
        super(R.layout.adapter_praise_topic);
        addChildClickViewIds(R.id.publish_content_ll);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyTopicBean.DataBean.ListBean item) {
        RImageView mIvAvatar = holder.getView(R.id.iv_avatar);
        CaptureImageLoader.displayUserCapture(AccountManager.getUserAvatar(), mIvAvatar);
        holder.setText(R.id.tv_user_name, AccountManager.getUserNickName());
        // `theme.createTime` is text; `Long.parseLong` throws `NumberFormatException` on null or
        // non-numeric input.
        holder.setText(R.id.tv_date, DateUtil.getDurationInString(Long.parseLong(item.theme.createTime)));
        // Writes "" back onto the item itself when `byPraiser` is empty, so the tip ends in empty
        // text.
        if(CheckUtil.isEmpty(item.byPraiser)){
            item.byPraiser = "";
        }
        holder.setText(R.id.tv_comment_tip, SpannableStringUtils.getBuilder("点赞了  ").append(item.byPraiser).setForegroundColor(ContextCompat.getColor(getContext(),R.color.color_blue_2E7F)).create());


        RImageView mPublishImage = holder.getView(R.id.publish_image);
        // The load is issued even for an empty URL; the next call decides whether the view is
        // visible.
        ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(item.theme.imageUrl)).into(mPublishImage);


        // An empty `imageUrl` hides the image view entirely instead of leaving a blank slot.
        ViewUtil.setVisibility( mPublishImage,!CheckUtil.isEmpty(item.theme.imageUrl));

        holder.setText(R.id.publish_title, item.theme.content);

        ViewUtil.setVisibilityWithTagContent( holder.getView(R.id.tv_topic_name), item.theme.title);
    }
}
