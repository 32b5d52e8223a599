/*
 * Shows goods awaiting submission grouped by goods type, where each parent row titles a group and
 * hosts a nested DaiTiJiaoChildAdapter list of that group's goods. Clicks on a child's lly_dai_fu
 * view are forwarded to the OnDataChangeListener given at construction, together with both
 * positions and the child bean.
 */
package com.module.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListBean;

import java.util.List;

public class DaiTiJiaoAdapter extends BaseQuickAdapter<ShopListBean.DataBean.GoodTypeListBean, BaseViewHolder> {
    private OnDataChangeListener dataChangeListener;

    public DaiTiJiaoAdapter(List<ShopListBean.DataBean.GoodTypeListBean> data, OnDataChangeListener dataChangeListener) {
        super(R.layout.item_dai_ti_jiao, data);
        this.dataChangeListener = dataChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.GoodTypeListBean item) {
        helper.setText(R.id.tv_name, item.goodsTypeName);
        // The group's isSelect follows the entries marked Y or N, so the last such entry decides.
        // For example, Y then N leaves false, and an empty list leaves the flag unchanged.
        for (ShopListBean.DataBean.GoodTypeListBean.GoodsListBean bean : item.goodsList) {
            if (bean.blnIsSelected.equals("Y")) {
                item.isSelect = true;
            } else if (bean.blnIsSelected.equals("N")) {
                item.isSelect = false;
            }
            if (bean.blnIsSelected.equals("N")) {

            }
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // keeps the previous group's goods.
        DaiTiJiaoChildAdapter childAdapter = new DaiTiJiaoChildAdapter(item.goodsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(childAdapter);
        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int childPosition) {
                if (view.getId() == R.id.lly_dai_fu) {
                    if (dataChangeListener != null) {
                        // The parent position is read when the click happens, not captured at bind
                        // time, so it matches the row's current place in the adapter.
                        dataChangeListener.daiFuChildItem(helper.getAdapterPosition(), childPosition, childAdapter.getData().get(childPosition));
                    }
                }
            }
        });
    }

    public interface OnDataChangeListener {
        void daiFuChildItem(int parentPosition, int childPosition, ShopListBean.DataBean.GoodTypeListBean.GoodsListBean goodsListBean);
    }
}
