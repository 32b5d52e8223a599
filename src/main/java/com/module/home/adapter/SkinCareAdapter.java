/*
 * Lists skin-care wiki entries, each with an optional cover image, a title, browse and praise
 * counts and a hot mark.
 */
package com.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;
import com.module.home.entity.SkinCareBean;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ViewUtil;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

public class SkinCareAdapter extends BaseQuickAdapter<SkinCareBean.WikiDataBean, BaseViewHolder> {

    public SkinCareAdapter(List<SkinCareBean.WikiDataBean> mData) {
        super(R.layout.adapter_skin_care, mData);
    }


    public static SkinCareAdapter create() {
        // Starts with a null list, so entries are given to the adapter later.
        return new SkinCareAdapter(null);
    }


    @Override
    protected void convert(BaseViewHolder helper, SkinCareBean.WikiDataBean item) {
        //图片
        RoundedImageView ivImage = helper.getView(R.id.image);
        // The image is hidden when CheckUtil finds the cover empty. The load below reads
        // getCoverImage().url only when the cover is non-null.
        ViewUtil.setVisibility(ivImage, !CheckUtil.isEmpty(item.getCoverImage()));
        if (item.getCoverImage() != null) {
            // The cover url is expanded to a full http address and loaded as a thumbnail.
            ImageLoader.getInstance().loadImage(ImageUtil.getFullHttpUri(item.getCoverImage().url), LoaderOptions.OPTION_THUMBNAIL_).into(ivImage);
        }

        helper.setText(R.id.tv_title, item.bigTitle);
        // Counts become text by string concatenation; for example, 0 shows as "0".
        helper.setText(R.id.tv_look, "" + item.browseNum);
        helper.setText(R.id.tv_like, "" + item.praiseNum);
        // icon_hot is visible only when hot equals 1. Both states are set on every bind, so reused
        // rows are reset.
        ViewUtil.setVisibility(helper.getView(R.id.icon_hot), item.hot == 1);
    }
}
