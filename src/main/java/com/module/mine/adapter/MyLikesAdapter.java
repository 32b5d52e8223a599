/*
 * Lists likes. Each row shows the account's avatar and nickname and a relative time from
 * praiseDate. When essayInfo is present, it also shows a line naming the essay's author, the essay
 * content as a title and the essay's first illustration. Both branches set the tip, title and
 * image, so a recycled row does not keep earlier content there. Clicks on publish_content_ll go to
 * the child-click listener.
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

public class MyLikesAdapter extends BaseQuickAdapter<MyEssayCommentBean.DataBean.ListBean, BaseViewHolder> {

    public MyLikesAdapter() {
        super(R.layout.adapter_my_like);
        addChildClickViewIds(R.id.publish_content_ll);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyEssayCommentBean.DataBean.ListBean item) {
        RImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        CaptureImageLoader.displayUserCapture(AccountManager.getUserAvatar(), imageView);
        baseViewHolder.setText(R.id.tv_user_name, AccountManager.getUserNickName());
        // praiseDate must hold a numeric string, since Long.parseLong throws on anything else.
        baseViewHolder.setText(R.id.tv_date, DateUtil.getDurationInString(Long.parseLong(item.praiseDate)));

        if (!CheckUtil.isEmpty(item.essayInfo)){
            // Only the author name gets the colour resource; the label before it is appended with
            // no colour call.
            baseViewHolder.setText(R.id.tv_comment_tip, SpannableStringUtils.getBuilder("点赞了 ").append(item.essayInfo.userName)
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_blue_2E7F)).create());

            baseViewHolder.setText(R.id.publish_title, item.essayInfo.content);

            RImageView publishImage = baseViewHolder.getView(R.id.publish_image);
            List<UploadResultBean> illustrationInfo = item.essayInfo.getIllustrationInfo();
            // A new UploadResultBean is used when there are no illustrations, so the empty-url
            // test below handles that case as well.
            UploadResultBean imageBean = new UploadResultBean();
            if (illustrationInfo != null && illustrationInfo.size() > 0){
                imageBean = illustrationInfo.get(0);
            }
            if (!CheckUtil.isEmpty(imageBean.url)){
                // The stored url goes through ImageUtil.getFullHttpUri before loading. Otherwise
                // the image is cleared so a recycled row shows no old picture.
                ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(imageBean.url)).into(publishImage);
            } else {
                publishImage.setImageDrawable(null);
            }
        } else {
            // With no essayInfo, the tip, title and image are all cleared for the same recycling
            // reason.
            baseViewHolder.setText(R.id.tv_comment_tip, "");
            baseViewHolder.setText(R.id.publish_title, "");
            baseViewHolder.setImageDrawable(R.id.publish_image, null);
        }
    }
}
