/*
 * Renders group-buy order rows with the join time, the first cover image, name, spec, the
 * promotion price, and the marking price struck through. Each row also has a status line and two
 * action buttons whose taps go to the child-click listener. The status text, status color and
 * right button label come from collageStatus. Text color is restored on every bind.
 */
package com.module.shop.adapter;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.SpannableStringUtils;
import com.module.shop.R;
import com.module.shop.entity.CollegeResponse;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.utils.UrlSplitUtils;

public class ShopCollageAdapter extends BaseQuickAdapter<CollegeResponse.DataBean.ListBean, BaseViewHolder> {
    public ShopCollageAdapter(List<CollegeResponse.DataBean.ListBean> list) {
        super(R.layout.adapter_collage, list);
        // Both action buttons report through the child-click listener rather than the row click.
        addChildClickViewIds(R.id.mActionBtnLogistics, R.id.mActionBtn);
    }

    public static ShopCollageAdapter create() {
        return new ShopCollageAdapter(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeResponse.DataBean.ListBean item) {

        TextView mOrderDate = helper.getView(R.id.mTvOrderDate);
        TextView mOrderStatue = helper.getView(R.id.mOrderStatue);
        RImageView mIvGoods = helper.getView(R.id.iv_goods);
        TextView mTvGoodsName = helper.getView(R.id.good_name);
        TextView mTvGoodsAttribute = helper.getView(R.id.mAttributesName);
        TextView mTvGoodsPrice = helper.getView(R.id.goods_price_text);
        TextView mTvGoodsOldPrice = helper.getView(R.id.goods_num_text);


        RTextView mActionBtnLogistics = helper.getView(R.id.mActionBtnLogistics);
        RTextView mActionBtn = helper.getView(R.id.mActionBtn);

        mOrderDate.setText(item.joinTime);

        // If goodsInfo is null, the image, name, spec and prices are cleared.
        if (item.goodsInfo != null) {
            // Only the first entry of the comma-split cover list is loaded.
            ImageLoader.getInstance().loadImage(UrlSplitUtils.splitUrl(item.goodsInfo.goodsCoverImg, ",")[0]).into(mIvGoods);
            mTvGoodsName.setText(item.goodsInfo.goodsName);
            mTvGoodsAttribute.setText(item.goodsInfo.specs);
            mTvGoodsPrice.setText(getContext().getString(R.string.goods_price, item.promotionPrice));
            mTvGoodsOldPrice.setText(SpannableStringUtils.getBuilder(getContext().getString(R.string.goods_price, item.markingPrice)).setStrikethrough().create());
        } else {
            // Every goods field is cleared, so a reused row doesn't show the previous order's
            // goods.
            mIvGoods.setImageDrawable(null);
            mTvGoodsName.setText(null);
            mTvGoodsAttribute.setText(null);
            mTvGoodsPrice.setText(null);
            mTvGoodsOldPrice.setText(null);
        }
        // On a holder's first bind, the status line's layout colors are saved under its own id.
        if (mOrderStatue.getTag(R.id.mOrderStatue) == null) {
            mOrderStatue.setTag(R.id.mOrderStatue, mOrderStatue.getTextColors());
        }
        // Restoring the saved colors on every bind stops the grey failure color from carrying over
        // to a reused row.
        mOrderStatue.setTextColor((ColorStateList) mOrderStatue.getTag(R.id.mOrderStatue));
        // The left button reads the same on every row, whatever the status.
        mActionBtnLogistics.setText("订单详情");
        // Status 1 means in progress; surplusNum 2 gives "拼团中，还差2人". Status 3 means success. Any
        // other value, including 0 or 2, is shown as failure with grey text.
        if (item.collageStatus == 1) {
            mOrderStatue.setText(MessageFormat.format("拼团中，还差{0}人", item.surplusNum));
            mActionBtn.setText("邀请好友");
        } else if (item.collageStatus == 3) {
            mOrderStatue.setText("拼团成功");
            mActionBtn.setText("拼团详情");
        } else {
            mOrderStatue.setText("拼团失败");
            mOrderStatue.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
            mActionBtn.setText("拼团详情");
        }
    }
}
