/*
 * Holder for an image banner page whose root view is itself the ImageView; the constructor casts
 * it, so any other root type throws ClassCastException.
 */
package com.module.ui.common.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageBannerHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageBannerHolder(View view) {
        super(view);
        this.imageView = (ImageView) view;
    }
}
