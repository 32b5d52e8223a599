/*
 * Binds discount-area goods to rows with an image, a name, the promotion price as the current
 * price, and the sale price struck through as the old price. Both prices go through the
 * goods_price format string.
 */
package com.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.entity.GoodsRecommendBean;
import com.ruffian.library.widget.RImageView;

public class DiscountAreaAdapter extends BaseQuickAdapter<GoodsRecommendBean.DataBean, BaseViewHolder> {

    public DiscountAreaAdapter() {
        super(R.layout.adapter_discount_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendBean.DataBean item) {
        RImageView mIvGoods = helper.getView(R.id.iv_goods);
        ImageLoader.getInstance().loadImage(item.small_img_url).into(mIvGoods);
        helper.setText(R.id.good_name, item.goods_name);
        helper.setText(R.id.goods_price_text, getContext().getString(R.string.goods_price, item.promotion_price));
        // The old price is wrapped in a spannable, so the strikethrough covers the whole formatted
        // text, including anything the goods_price format adds around the number.
        helper.setText(R.id.goods_old_price_text,
                SpannableStringUtils.getBuilder(getContext().getString(R.string.goods_price, item.sale_price))
                        .setStrikethrough()
                        .create());
    }
}
