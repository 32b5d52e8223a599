package com.module.library.glide.option;

import android.graphics.drawable.Drawable;

/**
 * Receives a loaded resource instead of an ImageView; only onResourceReady must be written.
 */
public abstract class BaseImageLoaderTarget<T> {

    public void onLoadStarted() {
    }

    public abstract void onResourceReady(T resource);

    public void onLoadFailed(Drawable errorDrawable) {
    }

    public void onLoadCleared(Drawable placeholder) {
    }
}
