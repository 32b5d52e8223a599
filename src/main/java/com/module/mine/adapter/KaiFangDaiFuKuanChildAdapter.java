/*
 * Binds each goods entry of a list, choosing among five item types whose layouts are registered in
 * the constructor. convert sends entries with goodsType 5 to setGiveUpDataView and all others to
 * setNormalView. setGiveUpDataView shows a goods entry (image, name with quantity, unit price)
 * when giveType is 1, and otherwise a coupon whose two-line text is built from its threshold,
 * discount, cap, stacking and expiry fields. setNormalView fills only the name and image.
 */
package com.module.mine.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.TimeUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean;
import com.ruffian.library.widget.RImageView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

/**
 * 待付款 外层 商品列表
 *
 */
public class KaiFangDaiFuKuanChildAdapter extends BaseMultiItemQuickAdapter<GoodsListBean, BaseViewHolder> {

    private final int flowStatus;
    private final int webStatus;
    private final int dataType;
    private final int type;

    public KaiFangDaiFuKuanChildAdapter(int type, int webStatus, @Nullable List<GoodsListBean> list, int dataType, int flowStatus) {
        super(list);
        // Clicks on these two ids go to the listener the parent adapter installs, which forwards
        // only clicks that are not on rl_all.
        addChildClickViewIds(R.id.tv_xie_yi, R.id.rl_all);
        // Types 1 and 3 share one layout and types 2 and 4 share another.
        addItemType(1, R.layout.item_kaifang_inventory_local_shangpin_new);
        addItemType(2, R.layout.item_kaifang_inventory_local_qianyue_new);
        addItemType(3, R.layout.item_kaifang_inventory_local_shangpin_new);
        addItemType(4, R.layout.item_kaifang_inventory_local_qianyue_new);
        addItemType(5, R.layout.adapter_presenter_goods);
        this.dataType = dataType;
        this.type = type;
        this.webStatus = webStatus;
        this.flowStatus = flowStatus;

    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListBean item) {
        // The branch depends on goodsType, but the layout depends on the item type, so both must
        // agree for the view ids looked up below to exist.
        if (item.goodsType == 5) {
            setGiveUpDataView(holder, item);
        } else {
            setNormalView(holder, item);
        }
    }

    private void setGiveUpDataView(BaseViewHolder holder, final GoodsListBean item) {
        RImageView copyShopPriceIg = holder.getView(R.id.iv_image);
        TextView goodsNameTv = holder.getView(R.id.tv_name);
        TextView showGoodsPriceTv = holder.getView(R.id.tv_price);
        if (item.giveType == 1) {//商品
            CaptureImageLoader.displayShopCapture(item.goodsUrl, copyShopPriceIg);
            // For goodsName "Tea" and quantity 2 this gives "Tea *2". A numeric quantity goes
            // through MessageFormat's number formatting, so 1000 shows with a grouping separator.
            goodsNameTv.setText(MessageFormat.format("{0} *{1}", item.goodsName, item.quantity));
            showGoodsPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_303132));
            // The price is turned into a string, formatted by showText with scale 2, and inserted
            // into the goods_price resource string.
            showGoodsPriceTv.setText(getContext().getString(R.string.goods_price, BigDecimalUtils.showText(item.nowUnitPrice+"",2,false)));
        } else {//优惠券
            // If there is no dynamic data or no coupon, the three views are cleared.
            if (item.dynamicData != null && item.dynamicData.coupon != null) {
                GoodsListBean.DynamicDataBean.GiveDataBean couponItem = item.dynamicData.coupon;
                CaptureImageLoader.displayShopCapture(couponItem.couponStyle, copyShopPriceIg);
                goodsNameTv.setText(couponItem.counpName);
                StringBuilder sb = new StringBuilder();
                showGoodsPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black_919398));
                // The first line is either "满" plus the threshold or "无门槛", then the discount
                // part. For example, useLimit 100 with a non-1 couponType and amount 10 gives
                // "满…减… ", each value passed through showText with scale 2.
                if (couponItem.useLimitType == 1) {//有门槛
                    sb.append(MessageFormat.format("满{0}", BigDecimalUtils.showText(couponItem.useLimit+"",2)));
                    if (couponItem.couponType == 1) {//折扣券
                        // A discount amount is passed straight to MessageFormat without showText,
                        // so it uses MessageFormat's number formatting.
                        sb.append(MessageFormat.format("打{0}折 ", couponItem.amount));
                    } else {
                        sb.append(MessageFormat.format("减{0} ", BigDecimalUtils.showText(couponItem.amount+"",2)));
                    }
                } else {
                    sb.append("无门槛 ");
                    if (couponItem.couponType == 1) {//折扣券
                        sb.append(MessageFormat.format("打{0}折 ", couponItem.amount));
                    } else {
                        sb.append(MessageFormat.format("减{0} ", BigDecimalUtils.showText(couponItem.amount+"",2)));
                    }
                }
                // The cap and its trailing "·" come just before the stacking text.
                if (couponItem.disLimitType == 1) {//有上限
                    sb.append("上限");
                    sb.append(BigDecimalUtils.showText(couponItem.disLimit+"",2));
                    sb.append("·");
                }
                // useMode is treated as a string and must be non-null here. Any "0" in it selects
                // the stackable text.
                if (couponItem.useMode.contains("0")) {//叠加
                    sb.append("可叠加");
                } else {
                    sb.append("不可叠加");
                }
                // The newline separates the usage line from the validity line.
                sb.append("\n");
                // These four independent checks cover expireType 0 to 3. Any other value leaves
                // the second line empty.
                if (couponItem.expireType == 0) {
                    sb.append("永久有效");
                }
                if (couponItem.expireType == 1) {
                    sb.append(couponItem.expireValue).append(" 内有效");
                }
                if (couponItem.expireType == 2) {
                    // Without grantDate, type 2 counts from the day of receipt and type 3 from the
                    // next day. With grantDate, both format the same date through
                    // TimeUtils.RIME_DAY.
                    if (ObjectUtils.isEmpty(couponItem.grantDate)) {
                        sb.append(MessageFormat.format("领取当日起{0}日内有效", couponItem.expireValue));
                    } else {
                        sb.append(MessageFormat.format("领取{0} 起{1}日内有效", ObjectUtils.isEmpty(couponItem.grantDate) ? "" : TimeUtils.RIME_DAY.format(couponItem.grantDate), couponItem.expireValue));
                    }
                }
                if (couponItem.expireType == 3) {
                    if (ObjectUtils.isEmpty(couponItem.grantDate)) {
                        sb.append(MessageFormat.format("领取次日起{0}日内有效", couponItem.expireValue));
                    } else {
                        sb.append(MessageFormat.format("领取{0} 起{1}日内有效", ObjectUtils.isEmpty(couponItem.grantDate) ? "" : TimeUtils.RIME_DAY.format(couponItem.grantDate), couponItem.expireValue));
                    }
                }
                showGoodsPriceTv.setText(sb.toString());
            } else {
                // Clearing all three views keeps a recycled holder from showing the previous
                // entry's coupon.
                copyShopPriceIg.setImageDrawable(null);
                goodsNameTv.setText("");
                showGoodsPriceTv.setText("");
            }
        }
    }

    /**
     * 普通数据  展示
     */
    private void setNormalView(BaseViewHolder holder, GoodsListBean item) {
        RImageView copyShopPriceIg = holder.getView(R.id.iv_imagenew);

        holder.setText(R.id.tv_namenew, item.goodsName);

        CaptureImageLoader.displayShopCapture(item.goodsUrl, copyShopPriceIg);
    }

}
