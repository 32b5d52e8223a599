/*
 * Renders shopping-cart rows and reports edits through one listener. A quantity step or a checkbox
 * toggle first updates the CartBean in place, then calls the listener so the host can recalculate.
 * setMenuDelete switches delete mode and rebinds every row. In delete mode, offline or sold-out
 * rows stay enabled so they can be selected. Each bind detaches the checkbox listener before
 * restoring the checked state.
 */
package com.module.shop.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.entity.newBean.CartBean;
import com.ruffian.library.widget.RImageView;

import java.util.List;

import module.mivatra.common.widget.CartAddDelView;

public class ShopCartAdapter extends BaseQuickAdapter<CartBean, BaseViewHolder> {

    /**
     * Stays null until setCheckedListener is called; every callback site checks for null first.
     */
    private OnCalculatePriceClickListener CHECK_LISTENER = null;
    /**
     * When true, offline and sold-out rows keep their checkbox and stepper enabled.
     */
    private boolean mIsDelete;

    /**
     * From a bind, a quantity step calls changeNumber and then CalculatePriceClick. A checkbox
     * toggle calls checkedAll and then CalculatePriceClick.
     */
    public interface OnCalculatePriceClickListener {
        /**
         * 改变价格回调事件
         */
        void CalculatePriceClick(BaseQuickAdapter<?, ?> adapter, int position);

        /**
         * 是否全选
         *
         * @param isChecked -
         */
        void checkedAll(boolean isChecked);

        /**
         * 数量改变
         */
        void changeNumber(int number, int position);
    }

    public ShopCartAdapter(List<CartBean> data) {
        super(R.layout.adapter_shop_cart, data);
    }

    public static ShopCartAdapter create(List<CartBean> data) {
        return new ShopCartAdapter(data);
    }

    public void setMenuDelete(boolean isDelete) {
        this.mIsDelete = isDelete;
        // Enabled states depend on this flag and are set only in convert, so all rows must be
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean model) {
        CheckBox mGoodsCheckBox = helper.getView(R.id.mGoodsCheckBox);
        RImageView mIvGoods = helper.getView(R.id.iv_shop);
        ImageView mLabelNothing = helper.getView(R.id.label_nothing);
        TextView mTvGoodsName = helper.getView(R.id.good_name);
        TextView mTvGoodsAttribute = helper.getView(R.id.mAttributesName);
        TextView mTvGoodsPrice = helper.getView(R.id.goods_price);
        CartAddDelView mCartAddDelView = helper.getView(R.id.mDelAddView);

        ImageLoader.getInstance().loadImage(model.goodsCoverImg).into(mIvGoods);
        mTvGoodsName.setText(model.goodsName);
        mTvGoodsAttribute.setText(model.specs);
        // Without this, setChecked on a reused row would fire the listener left from its previous
        // item and change that item's model.
        mGoodsCheckBox.setOnCheckedChangeListener(null);
        mGoodsCheckBox.setChecked(model.isChecked());

        mTvGoodsPrice.setText(getContext().getString(R.string.goods_price, model.sellingPrice));

        // Shows the label when stock is 0 or less. The branches below then set its visibility and
        // image again.
        checkEnableBuy(mLabelNothing, model.stockNum);

        mCartAddDelView.setNumberText("" + model.goodsCount);

        // When limitedNum passes isNotEmpty, the cap is the smaller of stock and limit; stock 10
        // with limit 3 gives a maximum of 3. Otherwise the stock alone is the cap.
        mCartAddDelView.setMaxNum(ObjectUtils.isNotEmpty(model.limitedNum) ?
                Math.min(model.stockNum, model.limitedNum) : model.stockNum);

        // Offline status is checked before stock, so an offline item with zero stock shows the
        // offline badge rather than the sold-out one.
        if (model.goodsSellStatus == 1) {
            mLabelNothing.setVisibility(View.VISIBLE);
            mLabelNothing.setImageResource(R.mipmap.icon_lable_offline);

            if (mIsDelete){
                mGoodsCheckBox.setEnabled(true);
                mCartAddDelView.setEnabled(true);
            }else{
                mGoodsCheckBox.setEnabled(false);
                mCartAddDelView.setEnabled(false);
            }

        } else if (model.stockNum <= 0) { //已售罄
            mLabelNothing.setVisibility(View.VISIBLE);
            mLabelNothing.setImageResource(R.mipmap.icon_label_nothing);

            if (mIsDelete) {
                mGoodsCheckBox.setEnabled(true);
                mCartAddDelView.setEnabled(true);
            } else {
                mGoodsCheckBox.setEnabled(false);
                mCartAddDelView.setEnabled(false);
            }
        } else {
            mLabelNothing.setVisibility(View.GONE);

            mGoodsCheckBox.setEnabled(true);
            mCartAddDelView.setEnabled(true);
        }

        // The model's count is written before the listener runs, so the price calculation sees the
        // new quantity. The position is read at click time from the holder.
        mCartAddDelView.addOnNumberChangeListener(new CartAddDelView.onClickButtonListener() {
            @Override
            public void onDelNum(int number) { //减
                model.goodsCount = number;
                if (CHECK_LISTENER != null) {
                    CHECK_LISTENER.changeNumber(number, helper.getLayoutPosition());
                    CHECK_LISTENER.CalculatePriceClick(ShopCartAdapter.this, helper.getLayoutPosition());
                }

            }

            @Override
            public void onAddNum(int number) {//加
                model.goodsCount = number;
                if (CHECK_LISTENER != null) {
                    CHECK_LISTENER.changeNumber(number, helper.getLayoutPosition());
                    CHECK_LISTENER.CalculatePriceClick(ShopCartAdapter.this, helper.getLayoutPosition());
                }
            }
        });

        mGoodsCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setChecked(isChecked);

            if (CHECK_LISTENER != null) {
                // The loop reports false at the first unchecked item and stops. Before that, it
                // reports true once for each checked item. With [checked, unchecked] it sends
                // true, then false; with three checked items it sends true three times; with no
                // items it sends nothing.
                for (CartBean item : getData()) {
                    if (!item.isChecked()) {
                        CHECK_LISTENER.checkedAll(false);
                        break;
                    } else {
                        CHECK_LISTENER.checkedAll(true);
                    }
                }
            }
            if (CHECK_LISTENER != null)
                CHECK_LISTENER.CalculatePriceClick(ShopCartAdapter.this, helper.getAdapterPosition());
        });
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the row's countdown when the row leaves the window, if the layout has that view.
        CountdownView mCv = holder.getView(R.id.mCountDownView);
        if (mCv != null) {
            mCv.stop();
        }
    }

    /**
     * 判断是否可以购买
     *
     */
    private void checkEnableBuy(ImageView labelView, int stock) {
        // Label is visible only when stock is 0 or below.
        ViewUtil.setVisibility(labelView, stock <= 0);
    }

    /**
     * 计算价格回调
     */
    public void setCheckedListener(OnCalculatePriceClickListener CHECK_LISTENER) {
        // Replaces any earlier listener; passing null stops all callbacks.
        this.CHECK_LISTENER = CHECK_LISTENER;
    }


}
