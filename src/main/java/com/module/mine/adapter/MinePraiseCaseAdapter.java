/*
 * Binds praised case cards laid out two per row. The card width is computed once from the screen
 * width. The cover height is derived from the cover's own width and height, with a 4:3 fallback.
 * The cover is the first illustration when it has a URL, otherwise `getImageUrl()`. Tag, title,
 * hot icon, author avatar and name, and like count are filled from the item.
 */
package com.module.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyCaseBean;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

import module.mivatra.common.ui.model.UploadResultBean;
import module.mivatra.common.utils.CaptureImageLoader;

public class MinePraiseCaseAdapter extends BaseQuickAdapter<MyCaseBean.DataBean, BaseViewHolder> {

    /**
     * Half of the real screen width after removing 18dp. For example, a 1080px screen at density 3
     * gives (1080 − 54) / 2 = 513px.
     */
    private final int itemWidth;

    public MinePraiseCaseAdapter(List<MyCaseBean.DataBean> data) {
        super(R.layout.adapter_praise_case, data);
        // Taps on the content block reach the host's child-click listener.
        addChildClickViewIds(R.id.publish_content_ll);
        itemWidth = (ScreenUtils.getRealWidth(Latte.getApplicationContext()) - DensityUtils.dip2px(Latte.getApplicationContext(), 18)) / 2;
    }

    public static MinePraiseCaseAdapter create(List<MyCaseBean.DataBean> data) {
        return new MinePraiseCaseAdapter(data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MyCaseBean.DataBean item) {
        RoundedImageView mRivUser = holder.getView(R.id.iv_user);
        TextView mTopTvTag = holder.getView(R.id.top_tv_tag);

        List<UploadResultBean> illustrationInfo = item.getIllustrationInfo();
        UploadResultBean o = new UploadResultBean();

        // An empty or null list leaves `o` as a fresh bean, which the next check replaces with
        // `getImageUrl()` when its url is null.
        if (illustrationInfo != null && illustrationInfo.size() > 0)
            o = illustrationInfo.get(0);

        if (illustrationInfo == null || o.url == null)
            o = item.getImageUrl();
        //宽长比
        ViewGroup.LayoutParams params = mRivUser.getLayoutParams();
        params.width = itemWidth;
        try {
            // Float division: a 600×800 image gives a ratio of 0.75, so the height is 513 / 0.75 =
            // 684px. A height of 0 gives an infinite ratio and a height of 0. A width of 0 gives a
            // ratio of 0. Both cases take the 4:3 fallback, 513 / 1.333 = 384px.
            float aspectRatio = o.width * 1.f / o.height;
            params.height = (int) (itemWidth * 1.f / aspectRatio);
            if (params.height == 0 || aspectRatio == 0) {
                params.height = (int) (itemWidth / (4 / 3f));
            }
            mRivUser.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!CheckUtil.isEmpty(o.url)) {
            CaptureImageLoader.displayThumbnailCapture(ImageUtil.getFullHttpUri(o.url), mRivUser);
        } else {
            // Clearing the drawable stops a recycled holder from keeping the previous card's
            // cover.
            mRivUser.setImageDrawable(null);
        }


        String labelName = item.labelName;
        if (CheckUtil.isEmpty(labelName)) {
            // `INVISIBLE` keeps the tag's space, so cards with and without a label keep the same
            // layout.
            mTopTvTag.setVisibility(View.INVISIBLE);
        } else {
            mTopTvTag.setText(labelName);
            mTopTvTag.setVisibility(View.VISIBLE);
        }


        holder.setText(R.id.tv_circle_content, item.title);
        // The hot icon appears only when `hot` is exactly 1.
        ViewUtil.setVisibility(holder.getView(R.id.icon_hot), item.hot == 1);

        RoundedImageView mRivAvater = holder.getView(R.id.iv_user_avatar);
        CaptureImageLoader.displayUserCapture(ImageUtil.getFullHttpUri(item.img), mRivAvater);
        holder.setText(R.id.tv_user_name, item.eName);
        // Concatenating "" passes text. A bare int would be taken as a string resource id.
        holder.setText(R.id.tv_like_number, item.praiseNum + "");
    }
}
