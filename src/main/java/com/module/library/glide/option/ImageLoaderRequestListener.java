package com.module.library.glide.option;

/**
 * Told of the outcome of a request; the return value is passed back to Glide's listener.
 */
public interface ImageLoaderRequestListener<R> {

    boolean onLoadFailed(String errorMsg, boolean isFirstResource);

    boolean onResourceReady(R resource, boolean isFirstResource);
}
