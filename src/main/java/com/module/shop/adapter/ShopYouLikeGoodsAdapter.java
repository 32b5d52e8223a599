/*
 * Binds goods into list cells. Each cell gets an image height computed from the screen width, the
 * first comma-separated cover URL, the name and a price. Orders with promotionType "2" get a
 * group-price prefix on the price.
 */
package com.module.shop.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.config.Latte;
import com.module.library.utils.ScreenUtils;
import com.module.shop.R;
import com.module.shop.entity.newBean.GoodsListBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;

import module.mivatra.common.utils.CaptureImageLoader;
import module.mivatra.common.utils.UrlSplitUtils;

public class ShopYouLikeGoodsAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder>
{
    /**
     * Computed once, when the class loads, from the application context's screen width: a
     * 1080-pixel-wide screen gives (1080 − 34) / 2 = 523. The value then stays fixed for the
     * process.
     */
    private static final int image_height = (ScreenUtils.getWidth(Latte.getApplicationContext()) - 34) / 2;

    public ShopYouLikeGoodsAdapter()
    {
        super(R.layout.adapter_shop_like_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean vm)
    {
        RImageView mImg;
        mImg = helper.getView(R.id.good_image);
        ViewGroup.LayoutParams mImgParams = mImg.getLayoutParams();
        // Edits the existing params object in place, full width by the fixed height, and skips the
        // change when the view has no params yet.
        if (mImgParams != null)
        {
            mImgParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mImgParams.height = image_height;
        }
        // Only the first of the comma-separated cover URLs is displayed.
        CaptureImageLoader.displayShopCapture(UrlSplitUtils.splitUrl(vm.goodsCoverImg, ",")[0], mImg);
        helper.setText(R.id.goods_name, vm.goodsName);
        // promotionType "2" wraps the formatted price in a group-price label. A null
        // promotionPrice is shown as "0.00" in both branches.
        helper.setText(R.id.goods_price, vm.promotionType.equals("2") ? MessageFormat.format("成团价 {0}", getContext().getString(R.string.goods_price, vm.promotionPrice != null ? vm.promotionPrice : "0.00")) : getContext().getString(R.string.goods_price, vm.promotionPrice != null ? vm.promotionPrice : "0.00"));
    }
}
