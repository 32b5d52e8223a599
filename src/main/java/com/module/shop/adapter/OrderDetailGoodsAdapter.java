/*
 * Shows the goods lines of an order's detail page: cover, name, spec, price, refund status text
 * and a quantity. An offline label appears when the item's sell status is 1.
 */
package com.module.shop.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.shop.R;
import com.module.shop.entity.newBean.CartBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;

import module.mivatra.common.utils.CommonOrderUtils;

public class OrderDetailGoodsAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    public OrderDetailGoodsAdapter() {
        super(R.layout.adapter_order_detail_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean item) {
        RImageView mApplyAfter = helper.getView(R.id.iv_goods);
        ImageLoader.getInstance().loadImage(item.goodsCoverImg).into(mApplyAfter);
        helper.setText(R.id.good_name, item.goodsName);
        helper.setText(R.id.mAttributesName, item.specs);
        helper.setText(R.id.goods_price_text, getContext().getString(R.string.goods_price, item.sellingPrice));
        helper.setText(R.id.mAfterServiceStatus, CommonOrderUtils.getOrderRefundString(item.refStatus));
        // The old-price line is hidden on every row of this list.
        helper.setGone(R.id.goods_price_text_old, true);
        // A count of 3 shows as "x3". MessageFormat applies locale number formatting, so large
        // counts gain grouping separators, for example "x1,200".
        helper.setText(R.id.goods_num_text, MessageFormat.format("x{0}", item.goodsCount));

        ImageView labelView = helper.getView(R.id.label_nothing);
        // The label is hidden explicitly in the else branch, so a reused row doesn't keep an
        // earlier item's offline badge.
        if (item.goodsSellStatus == 1) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setImageResource(R.mipmap.icon_lable_offline);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }
}
