package com.module.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListBean;

import java.util.List;

public class KaiFangIDaiFuKuanChildChildAdapter extends BaseQuickAdapter<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean, BaseViewHolder> {
    public KaiFangIDaiFuKuanChildChildAdapter(@Nullable List<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean> data) {
        super(R.layout.item_kaifang_dai_fu_kuan_child_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean item) {
        // tv_name is filled only when price is present and cleared otherwise. It shows projectName, "￥", the price
        // through showText with 2 as the scale, then "*" and num, e.g. ending "*3" for num 3.
        if (ObjectUtils.isNotEmpty(item.price)) {
            helper.setText(R.id.tv_name, item.projectName + "￥" + BigDecimalUtils.showText(String.valueOf(item.price), 2) + "*" + item.num);
        } else {
            helper.setText(R.id.tv_name, "");
        }
    }
}
