/*
 * Lays out hot goods as fixed-width cells. The constructor computes one cell width from the
 * screen, and convert applies it to the cell and to a square image. It then fills in the name, the
 * sale price, the price unit and a struck-through line price.
 */
package com.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;
import com.module.home.entity.HomeHotBean;
import com.module.library.config.Latte;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ScreenUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

public class HomeHeaderHotAdapter extends BaseQuickAdapter<HomeHotBean.DataBean.HotGoodsBean, BaseViewHolder> {

    /**
     * Computed once at construction, so a later change of screen width does not resize the cells.
     */
    private int itemWidth;

    public HomeHeaderHotAdapter(List<HomeHotBean.DataBean.HotGoodsBean> datas) {
        super(R.layout.adapter_new_header, datas);
        // The real screen width minus dip2px(40), split three ways with integer division. If that
        // margin is 120 px on a 1080 px screen, each cell is (1080 - 120) / 3 = 320 px.
        itemWidth = (ScreenUtils.getRealWidth(Latte.getApplicationContext()) - DensityUtils.dip2px(Latte.getApplicationContext(), 40)) / 3;
    }


    public static HomeHeaderHotAdapter create(List<HomeHotBean.DataBean.HotGoodsBean> datas) {
        return new HomeHeaderHotAdapter(datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeHotBean.DataBean.HotGoodsBean item) {
        //获取对item宽高
        View view = helper.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = itemWidth;

        RoundedImageView goodsImage = helper.getView(R.id.goods_image);
        ViewGroup.LayoutParams layoutParams1 = goodsImage.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height equals the cell width, so the image is square, for example 320 by 320.
        layoutParams1.height = itemWidth;
        ImageLoader.getInstance().loadImage(item.getSmall_img_url()).into(goodsImage);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        helper.setText(R.id.tv_price, item.getSale_price());
        helper.setText(R.id.tv_price_key,getContext().getString(R.string.price_unit));
        // The line price is inserted into the goods_price string and struck through, which sets it
        // apart from the sale price above.
        CharSequence line_price = SpannableStringUtils.getBuilder(getContext().getString(R.string.goods_price, item.getLine_price())).setStrikethrough().create();
        helper.setText(R.id.tv_line_price, line_price);
    }
}
