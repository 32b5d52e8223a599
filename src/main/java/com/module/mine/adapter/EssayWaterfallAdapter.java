/*
 * Lays out published essays as cards for a two-column waterfall list. Each card's photo gets a
 * fixed width, and its height comes from the first illustration's width-to-height ratio. The card
 * is then filled with the content, the hot badge, the author's avatar and name, and the praise
 * count.
 */
package com.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyPublishEssayBean;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class EssayWaterfallAdapter extends BaseQuickAdapter<MyPublishEssayBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Half the screen width minus 18dp, computed once from the application context. For example,
     * 1080px at density 3 gives 540 - 54 = 486px.
     */
    private final int itemWidth;

    public EssayWaterfallAdapter(List<MyPublishEssayBean.DataBean.ListBean> data) {
        super(R.layout.adapter_waterfall_essay, data);
        itemWidth = ScreenUtils.getWidth(Latte.getApplicationContext()) / 2 - DensityUtils.dip2px(Latte.getApplicationContext(), 18);

    }

    public static EssayWaterfallAdapter create(List<MyPublishEssayBean.DataBean.ListBean> list) {
        return new EssayWaterfallAdapter(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyPublishEssayBean.DataBean.ListBean item) {
        RoundedImageView iv_photo = holder.getView(R.id.iv_photo);
        ImageView icon_hot = holder.getView(R.id.icon_hot);
        TextView tv_circle_ask = holder.getView(R.id.tv_circle_ask);
        TextView tv_circle_reply = holder.getView(R.id.tv_circle_reply);

        List<UploadResultBean> illustrationInfo = item.getIllustrationInfo();
        UploadResultBean uploadResultBean = null;
        if (illustrationInfo != null && illustrationInfo.size() > 0) {
            uploadResultBean = illustrationInfo.get(0);
        }
        ViewGroup.LayoutParams layoutParams = iv_photo.getLayoutParams();
        layoutParams.width = itemWidth;
        // With no illustration, uploadResultBean stays null. The photo then takes the fallback
        // size and is cleared.
        try {
            // A ratio of infinity or zero ends in the fallback height of three quarters of the
            // width. Example with width 486: an 800x1200 image gives a ratio of 0.667 and a height
            // of 729. A zero height gives infinity and height 0, a zero width gives ratio 0, and
            // both zero give NaN, which casts to 0.
            float sacle = uploadResultBean == null ? Float.POSITIVE_INFINITY : uploadResultBean.width * 1.0f / uploadResultBean.height;
            layoutParams.height = (int) (itemWidth * 1.0f / sacle);
            if (layoutParams.height == 0 || sacle == 0) {
                layoutParams.height = (int) (itemWidth / 1.3333334f);
            }
            // Layout params are set on every bind because a recycled card would otherwise keep the
            // previous essay's size.
            iv_photo.setLayoutParams(layoutParams);

            if (uploadResultBean == null) {
                iv_photo.setImageDrawable(null);
            } else {
                String loadUrl = ImageUtil.getFullHttpUri(uploadResultBean.url);
                ImageLoader.getInstance().loadImage(loadUrl, LoaderOptions.OPTION_THUMBNAIL_).into(iv_photo);
            }
        } catch (Exception e) {
            // Any failure while sizing or loading is printed, and the rest of the card is still
            // bound.
            e.printStackTrace();
        }

        holder.setText(R.id.tv_circle_content, item.content);

        ViewUtil.setVisibility(icon_hot, item.hot == 1);

        RoundedImageView ivUserAvatar = holder.getView(R.id.iv_user_avatar);
        CaptureImageLoader.displayUserCapture(item.headPortrait, ivUserAvatar);
        holder.setText(R.id.tv_user_name, item.userName);
        holder.setText(R.id.tv_like_num, "" + item.praiseNum);

        // The ask and reply labels are hidden for every essay in this list.
        tv_circle_ask.setVisibility(View.GONE);
        tv_circle_reply.setVisibility(View.GONE);

    }
}
