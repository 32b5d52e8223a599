/*
 * Lists groups of goods, one row per group, and nests a second RecyclerView in each row whose
 * ConsumeRefundGoodsBodyAdapter shows that group's goodsList. The outer convert builds the inner
 * adapter on every bind and wires up its child clicks. A tap on a refund button in any inner row
 * then reaches the ItemChildClickListener given to the outer constructor, along with both the
 * group bean and the tapped item. The inner convert fills each goods row from its bean, formats
 * the amounts to two places, and shows a paid line only when the debt amount comes out as "0.00".
 */
package com.module.mine.consume_return.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.text.MessageFormat;
import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

public class ConsumeRefundGoodsAdapter extends BaseQuickAdapter<DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean, BaseViewHolder> {
    public ConsumeRefundGoodsAdapter(List<DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean> data, ItemChildClickListener listener) {
        super(R.layout.adapter_consume_refund_type, data);
        // Stored so that the inner click handlers created in convert can forward taps; it may be
        // null, which the handler checks before calling it.
        this.mChildViewListener = listener;
        
    }
    
    @Override
    protected void convert(BaseViewHolder holder, DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean bean) {
        holder.setText(R.id.tv_name, bean.name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new inner adapter and layout manager are made on each bind, so a recycled row never
        // keeps the previous group's goods.
        ConsumeRefundGoodsBodyAdapter adapter = new ConsumeRefundGoodsBodyAdapter(bean.goodsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recyclerView.setAdapter(adapter);
        
        // Fires only for views registered with addChildClickViewIds in the inner adapter, here the
        // refund button; i is the position inside this group's goodsList, so getItem(i) returns
        // the tapped goods bean.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (mChildViewListener != null) {
                mChildViewListener.itemViewClick(bean, adapter.getItem(i));
            }
        });
        
    }
    
    public static final class ConsumeRefundGoodsBodyAdapter extends BaseMultiItemQuickAdapter<DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean, BaseViewHolder> {
        public ConsumeRefundGoodsBodyAdapter(List<DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean> data) {
            super(data);
            // Only item type 1 is registered, so each goods bean must report type 1 to get the
            // refund row layout.
            addItemType(1, R.layout.adaper_consume_refund_list);
            // Registering the refund button is what lets the child click listener set in the outer
            // convert receive its taps.
            addChildClickViewIds(R.id.rtv_btn_refund);
        }
        
        @Override
        protected void convert(BaseViewHolder holder, DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean bean) {
            RImageView image = holder.getView(R.id.iv_image);
            TextView shixiao = holder.getView(R.id.tv_shi_xiao);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView havePay = holder.getView(R.id.have_pay);
            RTextView rtvRefund = holder.getView(R.id.rtv_btn_refund);
            tvName.setText(MessageFormat.format("{0}    x{1}", bean.goodsName, bean.quantity));
            CaptureImageLoader.displayShopCapture(bean.goodsUrl, image);
            
            // Both branches set visibility because rows are recycled: status -1 shows tv_shi_xiao,
            // and any other value hides it.
            if (bean.status == -1) {
                shixiao.setVisibility(View.VISIBLE);
            } else {
                shixiao.setVisibility(View.GONE);
            }
            
            String toPayAmount = bean.toPayAmount;
            String debtAmount = bean.debtAmount;//总欠款
            String HaveDebtAmount = bean.debtRepaidAmount;//已还欠款
            String singleDebtAmount = bean.singleDebtAmount;//单品应还
            
            // Missing or empty amounts fall back to "0.00", so the comparison and text below never
            // see null.
            if (ObjectUtils.isNotEmpty(toPayAmount)) {
                toPayAmount = BigDecimalUtils.showText(toPayAmount, 2, false);
            }else {
                toPayAmount = "0.00";
            }
            
            if (ObjectUtils.isNotEmpty(debtAmount)) {
                debtAmount = BigDecimalUtils.showText(debtAmount, 2, false);
            }else {
                debtAmount = "0.00";
            }
            
            if (ObjectUtils.isNotEmpty(HaveDebtAmount)) {
                HaveDebtAmount = BigDecimalUtils.showText(HaveDebtAmount, 2, false);
            }
            
            if (ObjectUtils.isNotEmpty(singleDebtAmount)) {
                singleDebtAmount = BigDecimalUtils.showText(singleDebtAmount, 2, false);
            }
    
    
            // The paid text appears only when debtAmount is "0.00". For example, when no debt was
            // sent and toPayAmount is empty too, the row reads 已付￥0.00. Any other debt clears the
            // text, so a recycled row does not keep old content.
            if (debtAmount.equals("0.00")) {
                havePay.setText(MessageFormat.format("已付￥{0}", toPayAmount));
            } else {
                havePay.setText("");
            }
        }
    }
    
    /**
     * Field initializers run after super() returns but before the constructor body, so this null
     * does not overwrite the listener the constructor assigns.
     */
    private  ItemChildClickListener mChildViewListener = null;
    
    /**
     * Implemented by the host to react to refund taps; it receives the group bean and the goods
     * item inside it.
     */
    public interface ItemChildClickListener {
        void itemViewClick(DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean goodsList,DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean bean);
    
    }
}
