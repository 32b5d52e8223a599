/*
 * Lays out new-customer goods in the same adapter_new_header cells as the hot goods list, three
 * cells to a screen width, each showing an image, a name and a promotion price.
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
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

public class HomeHeaderNewAdapter extends BaseQuickAdapter<HomeHotBean.DataBean.NewCustomerGoodsBean, BaseViewHolder> {

    private int itemWidth;

    public HomeHeaderNewAdapter(List<HomeHotBean.DataBean.NewCustomerGoodsBean> datas) {
        super(R.layout.adapter_new_header, datas);
        // The screen's real width less dip2px(40), divided by 3 with integer division. For
        // example, (1080 - 120) / 3 = 320 px when the margin is 120 px.
        itemWidth = (ScreenUtils.getRealWidth(Latte.getApplicationContext()) - DensityUtils.dip2px(Latte.getApplicationContext(), 40)) / 3;
    }


    public static HomeHeaderNewAdapter create(List<HomeHotBean.DataBean.NewCustomerGoodsBean> datas) {
        return new HomeHeaderNewAdapter(datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeHotBean.DataBean.NewCustomerGoodsBean item) {
        //获取对item宽高
        View view = helper.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The width is written onto the row's existing layout params object on each bind, so every
        // cell gets the same width.
        layoutParams.width = itemWidth;
        RoundedImageView goodsImage = helper.getView(R.id.goods_image);
        ViewGroup.LayoutParams layoutParams1 = goodsImage.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A height equal to itemWidth makes the image square, while its width fills the cell.
        layoutParams1.height = itemWidth;
        ImageLoader.getInstance().loadImage(item.getSmall_img_url()).into(goodsImage);
        helper.setText(R.id.tv_goods_name, item.getGoods_name());
        // Only the promotion price is set here; the price unit and line price views keep whatever
        // text the layout holds.
        helper.setText(R.id.tv_price, item.getPromotion_price());
    }
}
