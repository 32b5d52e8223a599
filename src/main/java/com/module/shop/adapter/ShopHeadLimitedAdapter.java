/*
 * Binds goods rows that show a cover image, a name, a sale price and the marking price struck
 * through. Each row also has a sold-out label and a progress bar of sold against stock, which the
 * adapter also prints as a percentage. create seeds the adapter with an optional list.
 */
package com.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.entity.newBean.GoodsListBean;
import com.ruffian.library.widget.RImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopHeadLimitedAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder>
{
    public ShopHeadLimitedAdapter()
    {
        // Starts from its own empty ArrayList, so addData in create appends to a list this adapter
        // owns.
        super(R.layout.adapter_limited_goods, new ArrayList<>());
    }

    public static ShopHeadLimitedAdapter create(List<GoodsListBean> res)
    {
        ShopHeadLimitedAdapter adapter = new ShopHeadLimitedAdapter();
        // A null list leaves the adapter empty rather than failing.
        if (res != null)
        {
            adapter.addData(res);
        }
        return adapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item)
    {
        RImageView mIv = helper.getView(R.id.goods_image);
        ImageLoader.getInstance().loadImage(item.goodsCoverImg).into(mIv);

        ImageView labelImg = helper.getView(R.id.label_nothing);
        // The label shows when remaining stock, stockNum minus sellingNum, is zero or less. With
        // stock 50 and 50 sold, 0 remain and the label is visible; with 20 sold, 30 remain and it
        // is hidden.
        labelImg.setVisibility((CheckUtil.intValue(item.stockNum) - CheckUtil.intValue(item.sellingNum) > 0) ? View.GONE : View.VISIBLE);

        helper.setText(R.id.tv_goods_name, item.goodsName);
        helper.setText(R.id.text_sale_price, item.promotionPrice + "");
        helper.setText(R.id.text_old_price, SpannableStringUtils.getBuilder(getContext().getString(R.string.goods_price, item.markingPrice + "")).setStrikethrough().create());

        ProgressBar mProgress = helper.getView(R.id.progress_percentage);
        // The bar's max is the stock and its progress is the number sold, so it fills as goods
        // sell.
        mProgress.setMax(CheckUtil.intValue(item.stockNum));
        mProgress.setProgress(CheckUtil.intValue(item.sellingNum));
        // Computed in double, then truncated by the int cast: 20 sold of 30 stock gives 66.66…,
        // shown as "66%".
        int p = (int) ((CheckUtil.doubleValue(item.sellingNum) / CheckUtil.doubleValue(item.stockNum)) * 100);
        helper.setText(R.id.tv_progress, p + "%");
    }
}
