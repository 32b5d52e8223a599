/*
 * Abstract fluent contract for image loading: a loadImage overload, taking a URL or a resource id
 * with or without options, starts a request and returns the loader. listener attaches a callback
 * to that request. An into overload or clear ends the chain; into returns void, so nothing can be
 * chained after it.
 */
package com.module.library.glide;

import android.view.View;
import android.widget.ImageView;

import com.module.library.glide.option.BaseImageLoaderTarget;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.glide.option.ImageLoaderRequestListener;

public abstract class BaseImageLoader {

    public abstract BaseImageLoader loadImage(String url);

    public abstract BaseImageLoader loadImage(int res);

    public abstract BaseImageLoader loadImage(String url, ImageLoaderOptions options);

    public abstract BaseImageLoader loadImage(int res, ImageLoaderOptions options);

    public abstract <R> BaseImageLoader listener(ImageLoaderRequestListener<R> loaderListener);

    public abstract <T> void into(View view, BaseImageLoaderTarget<T> loaderListener);

    public abstract <T> void into(BaseImageLoaderTarget<T> loaderListener);

    public abstract void into(ImageView imageView);

    public abstract void clear(ImageView imageView);

}
