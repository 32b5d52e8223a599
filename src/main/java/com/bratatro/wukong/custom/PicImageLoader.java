/*
 * Adapts Glide to the image picker's ImageLoader interface. Both display methods load a local file
 * path as a file Uri and scale it to the requested width and height with fitCenter. The icon_4_3
 * image shows while loading and on error.
 */
package com.bratatro.wukong.custom;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.bratatro.wukong.R;

import java.io.File;

public class PicImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Disk caching is off, so the picked file is decoded from its path each time rather than
        // copied into Glide's disk cache.
        Glide.with(activity)//配置上下文
                .load(Uri.fromFile(new File(path)))//设置图片路径
                .placeholder(R.mipmap.icon_4_3)
                .error(R.mipmap.icon_4_3)
                .override(width, height)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)//配置上下文
                .load(Uri.fromFile(new File(path)))//设置图片路径
                .placeholder(R.mipmap.icon_4_3)
                .error(R.mipmap.icon_4_3)
                .override(width, height)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
