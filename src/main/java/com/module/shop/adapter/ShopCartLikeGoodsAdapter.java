/*
 * Shows "you may like" goods under the cart in cells whose image height is fixed from the screen
 * width. Each cell also shows a name and a price.
 */
package com.module.shop.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ScreenUtils;
import com.module.shop.R;
import com.module.shop.entity.CartLikeGoodsBean;
import com.ruffian.library.widget.RImageView;

public class ShopCartLikeGoodsAdapter extends BaseQuickAdapter<CartLikeGoodsBean, BaseViewHolder> {

    /**
     * Computed once when the class loads: (screen width − 34) / 2. A width of 1080 gives 523.
     */
    private static final int image_height = (ScreenUtils.getWidth(Latte.getApplicationContext()) - 34) / 2;

    public ShopCartLikeGoodsAdapter() {
        // Starts with no list.
        super(R.layout.adapter_shop_like_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartLikeGoodsBean item) {

        RImageView imageView = helper.getView(R.id.good_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        if (layoutParams != null) {
            // -1 is MATCH_PARENT, so the image fills the cell's width while its height uses the
            // precomputed value.
            layoutParams.width = -1;
            layoutParams.height = image_height;
        }

        ImageLoader.getInstance().loadImage(item.goodsCoverImg).into(imageView);
        helper.setText(R.id.goods_name, item.goodsName);
        helper.setText(R.id.goods_price, getContext().getString(R.string.goods_price, item.sellingPrice));
    }
}
