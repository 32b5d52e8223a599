/*
 * Lists comments from a list given to the constructor or to create. Each row shows the account's
 * avatar and nickname, a relative time and the comment text. When the comment has an essayInfo,
 * the row also shows a coloured line naming the essay's author and content, plus the essay's first
 * illustration. Clicks on publish_content_ll reach the child-click listener.
 */
package com.module.mine.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.base.account.AccountManager;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyEssayCommentBean;
import com.ruffian.library.widget.RImageView;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class MyCommentAdapter extends BaseQuickAdapter<MyEssayCommentBean.DataBean.ListBean, BaseViewHolder> {

    public static MyCommentAdapter create(List<MyEssayCommentBean.DataBean.ListBean> data) {
        return new MyCommentAdapter(data);
    }

    public MyCommentAdapter(List<MyEssayCommentBean.DataBean.ListBean> data) {
        super(R.layout.adapter_my_comment, data);
        addChildClickViewIds(R.id.publish_content_ll);

    }


    @Override
    protected void convert(BaseViewHolder helper, MyEssayCommentBean.DataBean.ListBean item) {
        RImageView avatarIv = helper.getView(R.id.iv_avatar);
        TextView userNameTv = helper.getView(R.id.tv_user_name);
        TextView dateTv = helper.getView(R.id.tv_date);
        TextView commentTipTv = helper.getView(R.id.tv_comment_tip);
        TextView publishContent = helper.getView(R.id.tv_publish_content);

        RImageView publish_image = helper.getView(R.id.publish_image);

        // Avatar and nickname come from AccountManager, not from the item, so every row shows the
        // same ones.
        CaptureImageLoader.displayUserCapture(AccountManager.getUserAvatar(), avatarIv);
        userNameTv.setText(AccountManager.getUserNickName());
        // discusDate must hold a numeric string, because Long.parseLong throws
        // NumberFormatException otherwise. The parsed number is handed to
        // DateUtil.getDurationInString for the displayed time.
        dateTv.setText(DateUtil.getDurationInString(Long.parseLong(item.discusDate)));

        publishContent.setText(item.discusContent);
        // Rows are recycled, so the tip and image are cleared first. Without this, a row with no
        // essayInfo or no illustration url would keep the previous row's text and picture.
        commentTipTv.setText("");
        publish_image.setImageDrawable(null);

        if (!CheckUtil.isEmpty(item.essayInfo)){
            // Each setForegroundColor call follows the append whose text it colours, giving the
            // author part and the content part their own colour resources.
            commentTipTv.setText(SpannableStringUtils.getBuilder("评论了 ")
                    .append(item.essayInfo.userName + ": ").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_blue_2E7F))
                    .append(item.essayInfo.content).setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_black_616265)).create()
            );

            List<UploadResultBean> illustrationInfo = item.essayInfo.getIllustrationInfo();
            // When the illustration list is null or empty, a new UploadResultBean is used, so the
            // single url test below covers both cases. Only the first illustration is ever shown.
            UploadResultBean imageBean = new UploadResultBean();
            if (illustrationInfo != null && illustrationInfo.size() > 0){
                imageBean = illustrationInfo.get(0);
            }

            if (!CheckUtil.isEmpty(imageBean.url)){
                // The url is passed to ImageLoader as stored. When it is empty, the image stays
                // cleared from the reset above.
                ImageLoader.getInstance().loadImage(imageBean.url).into(publish_image);
            }
        }

    }
}
