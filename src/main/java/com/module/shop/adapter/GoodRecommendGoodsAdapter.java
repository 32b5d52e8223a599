/*
 * Binds recommended goods to a cell with an image, a name and a single price.
 */
package com.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.shop.R;
import com.module.shop.entity.GoodsRecommendBean;
import com.ruffian.library.widget.RImageView;

public class GoodRecommendGoodsAdapter extends BaseQuickAdapter<GoodsRecommendBean.DataBean, BaseViewHolder> {
    public GoodRecommendGoodsAdapter() {
        super(R.layout.adapter_good_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRecommendBean.DataBean item) {

        RImageView mGoodsImage = helper.getView(R.id.goods_image);

        ImageLoader.getInstance().loadImage(item.small_img_url).into(mGoodsImage);

        helper.setText(R.id.goods_name, item.goods_name);
        // Only sale_price is shown here, with no promotion or struck-through price.
        helper.setText(R.id.goods_price, getContext().getString(R.string.goods_price, item.sale_price));
    }
}
