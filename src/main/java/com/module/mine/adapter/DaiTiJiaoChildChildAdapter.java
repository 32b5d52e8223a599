/*
 * Lists each product of a signing entry's cached data as one text line made of project name, price
 * and quantity.
 */
package com.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListBean;

import java.util.List;

public class DaiTiJiaoChildChildAdapter extends BaseQuickAdapter<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean, BaseViewHolder> {
    public DaiTiJiaoChildChildAdapter(List<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean> data) {
        super(R.layout.item_dai_ti_jiao_child_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.GoodTypeListBean.GoodsListBean.DynamicDataBean.CacheListBean.ProductListBean item) {
        // Only rows with a price get text; otherwise tv_name keeps what the layout or a previous
        // bind put there. The price goes through BigDecimalUtils.showText with 2 and is followed
        // by an asterisk and the count.
        if (ObjectUtils.isNotEmpty(item.price))
            helper.setText(R.id.tv_name, item.projectName + "￥" + BigDecimalUtils.showText(String.valueOf(item.price), 2) + "*" + item.num);
    }
}
