/*
 * Loads banner images through Glide. Each image is stretched to fill its ImageView with FIT_XY and
 * cross-faded in. The default banner drawable shows both while loading and when loading fails, and
 * path is handed to Glide unchanged.
 */
package com.bratatro.wukong.custom;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bratatro.wukong.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView v) {
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(context)
                .load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.drawable.icon_normal_banner_default)
                .placeholder(R.drawable.icon_normal_banner_default)
                .into(v);
    }
}
