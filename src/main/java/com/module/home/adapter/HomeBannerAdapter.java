/*
 * Feeds image URLs to a youth banner: onCreateHolder makes one full-size ImageView per page, and
 * onBindView loads that page's URL into it through the shared ImageLoader. updateBannerData swaps
 * the contents of mDatas and refreshes every page.
 */
package com.module.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.ImageLoaderOptions;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter<String, BannerImageHolder> {

    /**
     * Built once per adapter and reused for every bind, so each page loads as a bitmap with center
     * crop.
     */
    final ImageLoaderOptions option = new ImageLoaderOptions.Builder()
            .asBitmap()
            .centerCrop()
            .build();

    public HomeBannerAdapter(List<String> datas) {
        super(datas);
    }

    public static HomeBannerAdapter create(List<String> datas) {
        return new HomeBannerAdapter(datas);
    }

    /**
     * Clears and refills mDatas in place, then notifyDataSetChanged rebinds all pages.
     */
    public void updateBannerData(List<String> list){
        this.mDatas.clear();
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        //图片加载自己实现
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The scale type matches the centerCrop in option.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        //图片加载自己实现
        ImageLoader.getInstance().loadImage(data, option).into(holder.imageView);
    }
}
