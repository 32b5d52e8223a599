/*
 * Renders each goods entry of a group in one of two layouts: types 1 and 3 use the product layout,
 * and types 2 and 4 use the signing layout. Binding derives the selection flag from blnIsSelected,
 * and that flag decides whether the unit price or the amount-to-pay block is shown. Signing
 * entries can also show a project summary and a nested DaiTiJiaoChildChildAdapter product list.
 * The lly_dai_fu view is registered for child clicks, which DaiTiJiaoAdapter forwards to its
 * listener.
 */
package com.module.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.entity.newbean.ShopListBean;
import com.ruffian.library.widget.RImageView;

import java.util.List;

public class DaiTiJiaoChildAdapter extends BaseMultiItemQuickAdapter<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean, BaseViewHolder> {
    public DaiTiJiaoChildAdapter(List<ShopListBean.DataBean.GoodTypeListBean.GoodsListBean> data) {
        super(data);
        // Without this registration, clicks on lly_dai_fu would not reach the child click listener
        // that the parent adapter sets.
        addChildClickViewIds(R.id.lly_dai_fu);
        addItemType(1, R.layout.item_dai_fu_kuan_child_shangpin);
        addItemType(2, R.layout.item_dai_fu_kuan_child_qianyue);
        addItemType(3, R.layout.item_dai_fu_kuan_child_shangpin);
        addItemType(4, R.layout.item_dai_fu_kuan_child_qianyue);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopListBean.DataBean.GoodTypeListBean.GoodsListBean item) {
        // A value other than Y or N keeps whatever isSelect already holds.
        if (item.blnIsSelected.equals("Y")) {
            item.isSelect = true;
        } else if (item.blnIsSelected.equals("N")) {
            item.isSelect = false;
        }
        RImageView iv_image = helper.getView(R.id.iv_image);
        ImageLoader.getInstance().loadImage(item.goodsUrl).into(iv_image);
        helper.setText(R.id.tv_name, item.goodsName);
        TextView tv_shi_xiao = helper.getView(R.id.tv_shi_xiao);
        if (item.status == -1) {
            tv_shi_xiao.setVisibility(View.VISIBLE);
        } else {
            tv_shi_xiao.setVisibility(View.GONE);
        }
        // setGone with true hides the view. A selected entry shows its unit price and hides the
        // amount-to-pay block, and an unselected entry does the reverse.
        helper.setGone(R.id.tv_price, !item.isSelect);
        helper.setGone(R.id.lly_dai_fu, item.isSelect);
        if (item.goodsType == 1 || item.goodsType == 3) {
            // Both amounts are formatted with BigDecimalUtils.showText and 2. An empty value
            // leaves the text view as the layout or an earlier bind left it.
            if (ObjectUtils.isNotEmpty(item.originUnitPrice)) {
                helper.setText(R.id.tv_price, "单价￥" + BigDecimalUtils.showText(String.valueOf(item.originUnitPrice), 2));
            }
            if (ObjectUtils.isNotEmpty(item.toPayAmount)) {
                helper.setText(R.id.tv_dai_fu, "待付￥" + BigDecimalUtils.showText(String.valueOf(item.toPayAmount), 2));
            }
        } else if (item.goodsType == 2 || item.goodsType == 4) {
            TextView tv_xie_yi = helper.getView(R.id.tv_xie_yi);
            TextView tv_project_name = helper.getView(R.id.tv_project_name);
            RelativeLayout rey_qian_yue = helper.getView(R.id.rey_qian_yue);
            if (ObjectUtils.isNotEmpty(item.originUnitPrice)) {
                helper.setText(R.id.tv_price, "单价￥" + BigDecimalUtils.showText(String.valueOf(item.originUnitPrice), 2));
            }
            if (ObjectUtils.isNotEmpty(item.toPayAmount)) {
                helper.setText(R.id.tv_dai_fu, "待付￥" + BigDecimalUtils.showText(String.valueOf(item.toPayAmount), 2));
            }
            // With signFlag 1, the project line is shown, and the signing block and agreement text
            // appear only when cacheList holds data. Any other signFlag shows the signing block
            // and product list but hides the agreement and the project line.
            if (item.signFlag == 1) {
                tv_project_name.setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList)) {
                    rey_qian_yue.setVisibility(View.VISIBLE);
                    tv_xie_yi.setVisibility(View.VISIBLE);
                    // The summary uses only the first sign info entry, joining its project name,
                    // level and price with the signing time on a second line.
                    if (ObjectUtils.isNotEmpty(item.dynamicData.cacheList.signInfoList) && ObjectUtils.isNotEmpty(item.dynamicData.cacheList.signInfoList.get(0).price)) {
                        helper.setText(R.id.tv_project_name, item.dynamicData.cacheList.signInfoList.get(0).projectName + "【" + item.dynamicData.cacheList.signInfoList.get(0).level + "级】 ¥" + BigDecimalUtils.showText(String.valueOf(item.dynamicData.cacheList.signInfoList.get(0).price), 2) + "\n" + item.dynamicData.cacheList.signingTime + "  >");
                    }
                    RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                    // Each bind builds a fresh nested list over the cached products.
                    DaiTiJiaoChildChildAdapter childAdapter = new DaiTiJiaoChildChildAdapter(item.dynamicData.cacheList.productList);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(childAdapter);
                } else {
                    rey_qian_yue.setVisibility(View.GONE);
                    tv_xie_yi.setVisibility(View.GONE);
                }
            } else {
                rey_qian_yue.setVisibility(View.VISIBLE);
                tv_xie_yi.setVisibility(View.GONE);
                tv_project_name.setVisibility(View.GONE);
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                DaiTiJiaoChildChildAdapter childAdapter = new DaiTiJiaoChildChildAdapter(item.dynamicData.cacheList.productList);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(childAdapter);
            }
        }


    }

}
