/*
 * Binds each GoodsListBean into a group-buy row. The row shows the first cover image, the name and
 * the promotion price, then the marking price struck through as the single-buy price, and the
 * number of people already grouped, with that number in red.
 */
package com.module.shop.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.entity.newBean.GoodsListBean;
import com.ruffian.library.widget.RImageView;

public class ShopHeadCollageAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public ShopHeadCollageAdapter() {
        super(R.layout.adapter_shop_top_collage);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        RImageView mIv = helper.getView(R.id.goods_pic_collage);
        // goodsCoverImg is a comma-separated list and only the first URL is shown, so
        // "a.jpg,b.jpg" loads a.jpg. A value with no comma splits into one element, so index 0
        // exists.
        String[] imgUrlP = item.goodsCoverImg.split(",");
        ImageLoader.getInstance().loadImage(imgUrlP[0]).into(mIv);
        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.mTextSalePrice, item.promotionPrice + "");
        helper.setText(R.id.singlePriceText, SpannableStringUtils.getBuilder("单买价￥" + item.markingPrice).setStrikethrough().create());
        // Only the count span is coloured; the text before and after it keeps the default colour.
        helper.setText(R.id.mTextCollagePeople, SpannableStringUtils.getBuilder("已有").append(item.alreadyCollageNum + "").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_red_fb363b)).append("人拼团").create());
    }
}
