/*
 * Binds case cards for a two-column waterfall list. Each cover is sized to a fixed column width,
 * and its height follows the image's own aspect ratio. The card also shows an optional label, the
 * author (or the official identity when publisherType is 1), a count and a hot icon.
 */
package com.module.circle.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.circle.R;
import com.module.circle.entity.newbeans.CaseResponse.CaseBean;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.ViewUtil;
import com.module.ui.roundedimage.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

public class CircleCaseWaterfallAdapter extends BaseQuickAdapter<CaseBean, BaseViewHolder> {

    /**
     * Half the screen width minus 18dp, e.g. a 1080px screen at density 3 gives 540 - 54 = 486px.
     */
    private final int itemWidth;

    public CircleCaseWaterfallAdapter(List<CaseBean> listData) {
        super(R.layout.adapter_casewaterfall_circle, listData);
        itemWidth = (ScreenUtils.getWidth(Latte.getApplicationContext()) / 2 - DensityUtils.dip2px(Latte.getApplicationContext(), 18.0f));
    }

    public static CircleCaseWaterfallAdapter create(List<CaseBean> listData) {
        return new CircleCaseWaterfallAdapter(listData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CaseBean item) {
        final RoundedImageView iv_label = helper.getView(R.id.iv_label);
        final RTextView tv_label = helper.getView(R.id.tv_label);
        final ImageView icon_hot = helper.getView(R.id.icon_hot);
        final TextView tv_user_name = helper.getView(R.id.tv_user_name);
        final RoundedImageView iv_user_avatar = helper.getView(R.id.iv_user_avatar);
        final TextView tv_circle_content = helper.getView(R.id.tv_circle_content);
        final TextView tv_comment_number = helper.getView(R.id.tv_comment_number);

        ViewGroup.LayoutParams layoutParams = iv_label.getLayoutParams();
        layoutParams.width = itemWidth;
        try {
            // The height keeps the image's aspect ratio, e.g. a 600x900 image gives a ratio of
            // 0.667 and a height of 486 / 0.667 = 729.
            float width_scale = (item.imgWidth * 1.0f / item.imgHeight);
            layoutParams.height = (int) (itemWidth * 1.0f / width_scale);
            if (layoutParams.height == 0 || width_scale == 0) {
                // A computed height of 0 or a zero width falls back to 4:3, e.g. 486 / 1.333 = 364.
                layoutParams.height = (int) (itemWidth / 1.3333333333333333f);
            }
            iv_label.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //加载缩略图
        ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(item.getImageUrl().url), LoaderOptions.OPTION_THUMBNAIL_).into(iv_label);
        tv_circle_content.setText(item.title);

        String labelName = item.labelName;
        // A null or empty label hides the tag with INVISIBLE, which keeps its space in the card
        // layout.
        if (labelName!=null&&!"".equals(labelName)){
            tv_label.setText(labelName);
            tv_label.setVisibility(View.VISIBLE);
        }else{
            tv_label.setVisibility(View.INVISIBLE);
        }

        if (item.publisherType == 1) {
            iv_user_avatar.setImageResource(R.mipmap.official_head);
            tv_user_name.setText("示例官方");
            tv_user_name.setTextColor(Color.parseColor("#C30F23"));
        } else {
            tv_user_name.setText(item.eName);
            tv_user_name.setTextColor(Color.parseColor("#303132"));
            CaptureImageLoader.displayUserCapture(item.img, iv_user_avatar);
        }
        tv_comment_number.setText(MessageFormat.format("{0}", item.praiseNum));
        // The hot icon shows only when hot is exactly 1.
        ViewUtil.setVisibility(icon_hot,item.hot==1);
    }
}
