/*
 * Shows a modal centre popup listing order goods with thumbnail, name and quantity, and marks each
 * item whose sale status is "0" with an offline label. createPopup builds it through XPopup with
 * back press, outside touch and drag all disabled, so only the two buttons close it. Each button
 * reports -1 for cancel or 1 for confirm to the listener given at creation, then dismisses the
 * popup.
 */
package com.module.shop.order.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.module.library.glide.ImageLoader;
import com.module.shop.R;
import com.module.shop.entity.GoodsListOrderDetailBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.List;

/**
 * 功能描述 --- 检查商品库存
 */
public class CheckOfflineGoodsPopup extends CenterPopupView {

    /**
     * Receives the user's choice; the buttons in onCreate pass only -1 or 1.
     */
    public interface OnCheckOptionListener {
        /**
         * 确认 / 取消
         * -1 取消
         * 1 确认
         */
        void checkedOption(int option);
    }

    private OnCheckOptionListener mCheckedListener = null;

    /**
     * Handed straight to the adapter in onCreate, which shows the items in list order.
     */
    private List<GoodsListOrderDetailBean> goodsModels = null;

    public CheckOfflineGoodsPopup(Context context, List<GoodsListOrderDetailBean> models, OnCheckOptionListener listener) {
        super(context);
        this.goodsModels = models;
        this.mCheckedListener = listener;
    }

    /**
     * Builds the popup without showing it; the caller still has to call show() on the result,
     * which is cast back to this class.
     */
    public static CheckOfflineGoodsPopup createPopup(Context context, List<GoodsListOrderDetailBean> models, OnCheckOptionListener listener) {
        return (CheckOfflineGoodsPopup) new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new CheckOfflineGoodsPopup(context, models, listener));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_check_goods;
    }

    @Override
    protected void onCreate() {
        // Views are looked up after super.onCreate, once the layout from getImplLayoutId has been
        // inflated into the popup.
        super.onCreate();
        RecyclerView mGoodsRecyclerView = findViewById(R.id.mGoodsRecyclerView);
        RTextView mCancelBtn = findViewById(R.id.mCancelBtn);
        RTextView mConfirmBtn = findViewById(R.id.mConfirmBtn);

        mGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mGoodsRecyclerView.setAdapter(new OfflineGoodsAdapter(goodsModels));

        mCancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckedListener != null) {
                    // -1 is the cancel value documented on OnCheckOptionListener; the popup is
                    // dismissed after the listener returns.
                    mCheckedListener.checkedOption(-1);
                    dismiss();
                }
            }
        });

        mConfirmBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckedListener != null) {
                    // 1 is the confirm value; as with cancel, dismissal follows the listener call.
                    mCheckedListener.checkedOption(1);
                    dismiss();
                }
            }
        });
    }

    /**
     * 商品
     */
    public static final class OfflineGoodsAdapter extends BaseQuickAdapter<GoodsListOrderDetailBean, BaseViewHolder> {

        /**
         * Binds each item to adapter_goods_check, and the given list becomes the adapter's data.
         */
        public OfflineGoodsAdapter(List<GoodsListOrderDetailBean> data) {
            super(R.layout.adapter_goods_check, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoodsListOrderDetailBean item) {
            RImageView mImgIcon = holder.getView(R.id.iv_goods);
            ImageLoader.getInstance().loadImage(item.small_img_url).into(mImgIcon);
            holder.setText(R.id.good_name, item.goods_name);
            // Quantity shows as x followed by num, e.g. num 2 gives "x2"; MessageFormat applies
            // locale grouping, so 1000 can show as "x1,000".
            holder.setText(R.id.goods_num_text, MessageFormat.format("x{0}", item.num));

            ImageView mLabelOffStore = holder.getView(R.id.label_nothing);
            // Status "0" shows the offline label and any other value hides it; the else branch
            // matters because a recycled holder may still show the label from an earlier item.
            if (item.sale_status.equals("0")) {
                mLabelOffStore.setVisibility(View.VISIBLE);
                mLabelOffStore.setImageResource(R.mipmap.icon_lable_offline);
            } else {
                mLabelOffStore.setVisibility(View.GONE);
            }
        }
    }
}
