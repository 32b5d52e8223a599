/*
 * Shows one row per goods group. Each row gets its own horizontal child adapter over the group's
 * goodsList, and clicks on the child's tv_xie_yi go to the ItemOnclick callback with dataType.
 * Every row also shows totals taken from the shared topItem, so the amount is the same on each
 * row, plus the group's own debt and item count. A scroll listener widens the right margin once
 * the last child is in view. When hasGiveUp is set, the last row is tinted.
 */
package com.module.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.DaiFuKuanBean.DataBean.ListBean;
import com.module.mine.entity.newbean.DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean;
import com.module.mine.entity.newbean.DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean;

import java.util.List;

/**
 * 支付详情 待付款 商品二次展
 */
public class KaiFangDaiFuKuanTypeNameAdapter extends BaseQuickAdapter<GoodsInfoListBean, BaseViewHolder> {

    /**
     * Receives the clicked child goods entry together with this adapter's dataType.
     */
    public interface ItemOnclick {
        void xieYiOnClick(GoodsListBean itemGoodsList, int dataType);
    }

    private final int dataType;
    private final ItemOnclick itemOnclick;
    private boolean hasGiveUp;
    private final int webStatus;
    private final int flowStatus;
    /**
     * This is the enclosing list entry. Its webStatus, totalDebtAmount and payableAmount drive the
     * total shown on every row.
     */
    private final ListBean topItem;
    private final int type;

    public KaiFangDaiFuKuanTypeNameAdapter(boolean hasGiveUp, int type, int webStatus, @Nullable List<GoodsInfoListBean> list, int dataType, ItemOnclick itemOnclick, int flowStatus, ListBean topItem) {
        super(R.layout.item_kaifang_dai_fu_kuan_type_name, list);
        this.hasGiveUp = hasGiveUp;
        this.itemOnclick = itemOnclick;
        this.dataType = dataType;
        this.webStatus = webStatus;
        this.flowStatus = flowStatus;
        this.type = type;
        this.topItem = topItem;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsInfoListBean item) {
        holder.setText(R.id.tv_name, item.name);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new child adapter is built on every bind, and type, webStatus, dataType and flowStatus
        // are passed through unchanged.
        KaiFangDaiFuKuanChildAdapter kaiFangDaiFuKuanChildAdapter = new KaiFangDaiFuKuanChildAdapter(type, webStatus, item.goodsList, dataType, flowStatus);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(kaiFangDaiFuKuanChildAdapter);
        kaiFangDaiFuKuanChildAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The child registers only tv_xie_yi and rl_all, so excluding rl_all means only
            // tv_xie_yi reaches itemOnclick.
            if (view.getId() != R.id.rl_all) {//协议
                itemOnclick.xieYiOnClick(kaiFangDaiFuKuanChildAdapter.getItem(position), dataType);
            }
        });
        // The RecyclerView belongs to a recycled holder, so listeners from earlier binds are
        // removed before adding one.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                linearLayoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = linearLayoutManager.getItemCount();
                // With 5 children and last visible position 4, 4 >= 4 gives the 83dp right margin.
                // The itemCount check stops an empty list (-1 >= -1) from matching.
                if (itemCount > 0 && lastVisiblePosition >= itemCount - 1) {
                    //表示滑动到最后一条数据
                    ViewGroup.MarginLayoutParams marginLayoutLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                    marginLayoutLayoutParams.setMargins(dip2px(getContext(), 12), 0, dip2px(getContext(), 83), 0);
                    recyclerView.requestLayout();
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutLayoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                    marginLayoutLayoutParams.setMargins(dip2px(getContext(), 12), 0, 0, 0);
                    recyclerView.requestLayout();
                }
            }
        });
            //展示总金额
            if (ObjectUtils.isNotEmpty(topItem.webStatus) && (topItem.webStatus == 2 || topItem.webStatus == 4)) {
                // A webStatus of 2 or 4 shows "还￥" with totalDebtAmount. Any other value shows "
                // ￥" with payableAmount.
                holder.setText(R.id.item_all_price, "还￥" + BigDecimalUtils.showText("" + topItem.totalDebtAmount, 2,false));
            } else {
                //其他都展示 支付价格
                holder.setText(R.id.item_all_price, " ￥" + BigDecimalUtils.showText("" + topItem.payableAmount, 2,false));
            }
        // allDebtPayAmount is a string parsed as a double, so a non-empty value must be numeric.
        // Only positive values show the debt label.
        if (ObjectUtils.isNotEmpty(item.allDebtPayAmount) && Double.parseDouble(item.allDebtPayAmount) > 0) {
            holder.setGone(R.id.item_debt_price, false);
            holder.setText(R.id.item_debt_price, "欠￥" + BigDecimalUtils.showText("" + item.allDebtPayAmount, 2,false));
        } else {
            holder.setGone(R.id.item_debt_price,true);
        }
        holder.setText(R.id.item_all_num, "共" + item.listNum + "件");


        LinearLayout view = holder.getView(R.id.ll_container);
        // When this is the last row and hasGiveUp is set, the row is tinted. Other rows are reset
        // to white, because a recycled container may still hold the tint.
        if(hasGiveUp&&holder.getLayoutPosition()==getData().size()-1){
            view.setBackgroundColor(Color.parseColor("#FFF3E6"));
        }else{
            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Rounds to the nearest pixel: 12dp at density 3 gives 36 + 0.5 = 36.5, which truncates to 36.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
