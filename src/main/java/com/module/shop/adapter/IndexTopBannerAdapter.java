/*
 * Feeds home-page banner entries to a Banner view. Each page is a full-size ImageView built in
 * code and filled from the entry's ad image URL. Every page uses one set of loader options, built
 * once in the constructor. updateBannerData swaps the page contents in place and then refreshes
 * all pages.
 */
package com.module.shop.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.shop.entity.ShopHomeModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class IndexTopBannerAdapter extends BannerAdapter<ShopHomeModel.DataBean.BannerBean, BannerImageHolder> {

    /**
     * Built once (bitmap, center crop) and reused on every bind, rather than rebuilt per page.
     */
    final ImageLoaderOptions option;

    public static IndexTopBannerAdapter create(List<ShopHomeModel.DataBean.BannerBean> data) {
        return new IndexTopBannerAdapter(data);
    }

    public IndexTopBannerAdapter(List<ShopHomeModel.DataBean.BannerBean> data) {
        super(data);
        option = new ImageLoaderOptions.Builder()
                .asBitmap()
                .centerCrop()
                .build();
    }

    public void updateBannerData(List<ShopHomeModel.DataBean.BannerBean> list) {
        // The existing list is cleared and refilled rather than replaced, so the adapter keeps the
        // same list object; notifyDataSetChanged then rebinds every page.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The view's own scale type matches the centerCrop loader option, so placeholders and
        // loaded images are cropped alike.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ShopHomeModel.DataBean.BannerBean data, int position, int size) {
        ImageLoader.getInstance().loadImage(data.getAd_img_url(), option).into(holder.imageView);
    }
}
