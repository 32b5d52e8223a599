package com.module.home.holder;

import android.view.View;
import android.widget.ImageView;

import com.youth.banner.holder.BannerImageHolder;

/**
 * Treats the whole item view as the banner's image, so the view passed in must be an ImageView or
 * the cast fails.
 */
public class HomeBannerHolder extends BannerImageHolder {

    private ImageView imageView;

    public HomeBannerHolder(View view) {
        super(view);
        imageView = (ImageView) view;
    }
}
