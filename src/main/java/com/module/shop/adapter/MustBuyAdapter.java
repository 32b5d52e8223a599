/*
 * Binds "must buy" goods to rows: image, name, promotion price as the current price, and sale
 * price struck through as the old price. It follows the same layout rules as the discount list,
 * but uses its own bean type and layout.
 */
package com.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.entity.MustBuyBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public class MustBuyAdapter extends BaseQuickAdapter<MustBuyBean.DataBean.ListsBean, BaseViewHolder> {

    public MustBuyAdapter() {
        super(R.layout.adapter_must_buy);
    }

    @Override
    protected void convert(BaseViewHolder helper, MustBuyBean.DataBean.ListsBean item) {
        RImageView mIvGoods = helper.getView(R.id.iv_goods);
        ImageLoader.getInstance().loadImage(item.small_img_url).into(mIvGoods);

        helper.setText(R.id.good_name, item.goods_name);
        // promotion_price is the price to pay; sale_price below is shown crossed out for
        // comparison.
        helper.setText(R.id.goods_price_text, getContext().getString(R.string.goods_price, item.promotion_price));
        helper.setText(R.id.goods_old_price_text,
                SpannableStringUtils.getBuilder(getContext().getString(R.string.goods_price, item.sale_price))
                .setStrikethrough()
                .create());

        RTextView buyButtonView = helper.getView(R.id.button_buy);
    }
}
