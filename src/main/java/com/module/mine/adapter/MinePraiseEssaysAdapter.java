/*
 * Binds praised-essay rows. The header always shows the signed-in account's avatar and nickname.
 * All remaining content comes from the item's `essayInfo`: relative creation time, the author name
 * after "点赞了 ", the essay text, and the first illustration loaded through the Glide-based loader.
 * Taps on the content block are reported through the child-click id registered in the constructor.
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
import com.module.mine.R;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.ruffian.library.widget.RImageView;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class MinePraiseEssaysAdapter extends BaseQuickAdapter<MyEssayCommentBean.DataBean.ListBean, BaseViewHolder> {
    public MinePraiseEssaysAdapter() {
        super(R.layout.adapter_praise_essays);
        addChildClickViewIds(R.id.publish_content_ll);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyEssayCommentBean.DataBean.ListBean item) {
        RImageView mIvAvatar = holder.getView(R.id.iv_avatar);
        CaptureImageLoader.displayUserCapture(AccountManager.getUserAvatar(), mIvAvatar);
        // Both values come from `AccountManager`, so every row shows the same user here.
        holder.setText(R.id.tv_user_name, AccountManager.getUserNickName());
        // Everything below needs essayInfo. Without it, the date, tip, title and image are cleared.
        if (!CheckUtil.isEmpty(item.essayInfo)) {
            // `createTime` is text parsed as milliseconds. A null or non-numeric value makes
            // `Long.parseLong` throw `NumberFormatException`.
            holder.setText(R.id.tv_date, DateUtil.getDurationInString(Long.parseLong(item.essayInfo.createTime)));
            holder.setText(R.id.tv_comment_tip, SpannableStringUtils.getBuilder("点赞了 ").append(item.essayInfo.userName).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_blue_2E7F)).create());
            holder.setText(R.id.publish_title, item.essayInfo.content);
            RImageView mPublishImage = holder.getView(R.id.publish_image);
            // Only the first illustration is used. With none, the empty bean's url fails the check
            // below and the image is cleared.
            List<UploadResultBean> illustrationInfo = item.essayInfo.getIllustrationInfo();
            UploadResultBean uploadResultBean = new UploadResultBean();
            if (illustrationInfo != null && illustrationInfo.size() > 0) {
                uploadResultBean = illustrationInfo.get(0);
            }
            if (!CheckUtil.isEmpty(uploadResultBean.url)) {
                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(uploadResultBean.url)).into(mPublishImage);
            } else {
                // Clearing stops a recycled holder from showing the previous essay's image.
                mPublishImage.setImageDrawable(null);
            }
        } else {
            holder.setText(R.id.tv_date, "");
            holder.setText(R.id.tv_comment_tip, "");
            holder.setText(R.id.publish_title, "");
            holder.setImageDrawable(R.id.publish_image, null);
        }
    }
}
