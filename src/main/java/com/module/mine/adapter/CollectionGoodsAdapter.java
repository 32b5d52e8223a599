/*
 * Binds each collected goods entry into an adapter_collection_goods row. The first URL of the
 * comma-separated cover field goes to the image, and the name and a price formatted through the
 * goods_price string resource fill the text views.
 */
package com.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.mine.R;
import com.module.mine.entity.newbean.MyShopListBean;
import com.ruffian.library.widget.RImageView;

import module.mivatra.common.utils.UrlSplitUtils;

public class CollectionGoodsAdapter extends BaseQuickAdapter<MyShopListBean.DataBean, BaseViewHolder> {

    public CollectionGoodsAdapter() {
        super(R.layout.adapter_collection_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShopListBean.DataBean item) {

        RImageView imageView = helper.getView(R.id.goods_image);
        // The cover field may hold several comma-separated URLs, and only the first piece is
        // shown.
        String[] splitUrl = UrlSplitUtils.splitUrl(item.goodsCoverImg, ",");
        ImageLoader.getInstance().loadImage(splitUrl[0]).into(imageView);
        helper.setText(R.id.goods_name_tv, item.goodsName);
        helper.setText(R.id.goods_price_tv, getContext().getString(R.string.goods_price, item.sellingPrice));
    }
}
