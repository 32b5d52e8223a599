/*
 * Shows a list of image URL strings as a banner: each page gets a full-size, center-cropped
 * ImageView, which ImageLoader fills from that page's string, and updateBannerData swaps in a new
 * list of strings.
 */
package com.module.circle.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.module.library.glide.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class InformalEssayDetailsBannerAdapter extends BannerAdapter<String, BannerImageHolder> {

    public static InformalEssayDetailsBannerAdapter create(List<String> list) {
        return new InformalEssayDetailsBannerAdapter(list);
    }

    public InformalEssayDetailsBannerAdapter(List<String> datas) {
        super(datas);
    }

    /**
     * Replaces the contents of the existing list rather than the list object itself, then
     * notifyDataSetChanged makes the banner rebind every page.
     */
    public void updateBannerData(List<String> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is built in code with no layout file; MATCH_PARENT in both directions makes
        // each image fill its banner page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        ImageLoader.getInstance().loadImage(data).into(holder.imageView);
    }

}
