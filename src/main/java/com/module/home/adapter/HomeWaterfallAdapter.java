/*
 * Binds posts to a two-column waterfall grid. Each cell's image width is fixed at construction,
 * and its height follows the first illustration's aspect ratio, so cells differ in height. convert
 * then sets the hot mark, the publisher line and one of three text layouts chosen by item.type,
 * each with its own counter. Each branch sets visibility and text for the views it uses, because
 * rows are reused for different posts.
 */
package com.module.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;
import com.module.home.entity.EssayListBean;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.ViewUtil;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class HomeWaterfallAdapter extends BaseQuickAdapter<EssayListBean, BaseViewHolder> {
    /**
     * Half the screen width minus dip2px(18), fixed for the adapter's life.
     */
    private final int itemWidth;

    public HomeWaterfallAdapter(List<EssayListBean> datas) {
        super(R.layout.adapter_waterfall_home, datas);
        // For example, a 1080 px screen on which dip2px(18) returns 54 gives 540 - 54 = 486 px.
        itemWidth = ScreenUtils.getWidth(Latte.getApplicationContext()) / 2 - DensityUtils.dip2px(Latte.getApplicationContext(), 18);
    }

    public static HomeWaterfallAdapter create(List<EssayListBean> datas) {
        return new HomeWaterfallAdapter(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayListBean item) {
        //图片
        RImageView bgImage = helper.getView(R.id.iv_user);
        //热门
        ImageView iconHot = helper.getView(R.id.icon_hot);
        //用户头像
        RoundedImageView ivUserAvatar = helper.getView(R.id.iv_user_avatar);

        //图文内容
        TextView tvCircleContent = helper.getView(R.id.tv_circle_content);
        //topic
        RTextView tvTopic = helper.getView(R.id.tv_topic);
        //提问
        TextView tvCircleAsk = helper.getView(R.id.tv_circle_ask);
        //回复
        TextView tvCircleReply = helper.getView(R.id.tv_circle_reply);
        //icon
        ImageView ivNum = helper.getView(R.id.iv_num);
        TextView tvCommentNumber = helper.getView(R.id.tv_comment_number);
        //用户昵称
        TextView tvUserName = helper.getView(R.id.tv_user_name);


        List<UploadResultBean> illustrationInfo = item.getIllustrationInfo();
        ViewGroup.LayoutParams layoutParams = bgImage.getLayoutParams();
        layoutParams.width = itemWidth;
        // With no illustrations the image is square and shows the placeholder background; clearing
        // the drawable first removes any picture left by a reused row.
        if (ObjectUtils.isEmpty(illustrationInfo)) {
            layoutParams.height = itemWidth;
            bgImage.setImageDrawable(null);
            bgImage.setBackgroundResource(R.mipmap.image_placeholder);
        } else {
            UploadResultBean bean = null;
            if (illustrationInfo != null && illustrationInfo.size() > 0) {
                bean = illustrationInfo.get(0);
            }
            try {
                // The aspect ratio is width over height of the first illustration. An 800 by 600
                // image gives 1.333, so a 486 px wide cell is 364 px high.
                float calcScale = bean.width * 1f / bean.height;
                layoutParams.height = (int) (itemWidth * 1f / calcScale);
                // Covers zero sizes. A height of 0 makes the ratio infinite and the computed
                // height 0, while a width of 0 makes the ratio 0. Both cases fall back to a 4:3
                // cell, for example 486 / (4/3) = 364 px.
                if (layoutParams.height == 0 || calcScale == 0) {
                    layoutParams.height = (int) (itemWidth / (4.0f / 3));
                }
                bgImage.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadResultBean finalBean = bean;

            // Loads the first illustration's url, expanded to a full http address, as a thumbnail.
            ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(finalBean.url), LoaderOptions.OPTION_THUMBNAIL_).into(bgImage);

        }
        // The hot mark shows only when hot is exactly 1.
        ViewUtil.setVisibility(iconHot, item.hot == 1);

        // publisherType 1 uses a fixed avatar, name and colour. Any other value shows the
        // nickname, or "" when it is empty, and loads the user's headPortrait.
        if (item.publisherType == 1) {
            ivUserAvatar.setImageResource(R.mipmap.official_head);
            tvUserName.setText("示例官方");
            tvUserName.setTextColor(Color.parseColor("#C30F23"));
        } else {
            String userNickName = item.nickName;
            tvUserName.setText(TextUtils.isEmpty(userNickName) ? "" : userNickName);
            tvUserName.setTextColor(Color.parseColor("#303132"));
            CaptureImageLoader.displayUserCapture(item.headPortrait, ivUserAvatar);
        }

        //图文
        if (item.type == 1) {
            // Type 1 is a text post: it shows its content and the praise count under the like
            // icon, and hides the ask, reply and topic views.
            tvCircleAsk.setVisibility(View.GONE);
            tvCircleReply.setVisibility(View.GONE);
            tvCircleContent.setVisibility(View.VISIBLE);
            tvCircleContent.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
            ivNum.setImageResource(R.mipmap.icon_circle_like_nor);
            // MessageFormat formats numbers with grouping, so 12345 shows as "12,345" in locales
            // that group by thousands.
            tvCommentNumber.setText(MessageFormat.format("{0}", item.praiseNum));
            tvTopic.setVisibility(View.GONE);
        } else if (item.type == 2) {
            // Type 2 is a question: its title fills the ask line, the reply line appears only when
            // content is non-empty, and the counter is discussNum under the comment icon.
            tvCircleContent.setVisibility(View.GONE);
            tvTopic.setVisibility(View.GONE);
            tvCircleAsk.setVisibility(View.VISIBLE);
            ViewUtil.setVisibility(tvCircleReply, !CheckUtil.isEmpty(item.content));
            tvCircleAsk.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
            tvCircleReply.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
            ivNum.setImageResource(R.mipmap.icon_circle_comment);
            tvCommentNumber.setText(MessageFormat.format("{0}", item.discussNum));
        } else {
            // Any other type is a topic post, showing its content, a "#title" tag and discussNum
            // under the edit icon.
            tvCircleAsk.setVisibility(View.GONE);
            tvCircleReply.setVisibility(View.GONE);
            tvTopic.setVisibility(View.VISIBLE);

            ivNum.setImageResource(R.mipmap.icon_edit);
            tvCircleContent.setVisibility(View.VISIBLE);
            tvCircleContent.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
            // A title "skin" shows as "#skin"; a null or empty title shows as "#".
            tvTopic.setText(MessageFormat.format("#{0}", TextUtils.isEmpty(item.title) ? "" : item.title));
            tvCommentNumber.setText(MessageFormat.format("{0}", item.discussNum));
        }
    }


}
