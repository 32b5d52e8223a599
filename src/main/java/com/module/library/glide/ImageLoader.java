/*
 * Process-wide image loader that wraps a Glide request manager behind the BaseImageLoader fluent
 * calls. init must run before any load, since it creates the request manager every call goes
 * through. A loadImage call builds a request and stores it in a single shared field; listener and
 * into then act on whatever request was stored last. The calls must therefore run in the order
 * loadImage, optional listener, then into, and must not interleave across threads.
 * ImageLoaderOptions flags decide the result type, transition, placeholders, crop, caching,
 * thumbnail and size.
 */
package com.module.library.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.module.library.glide.config.GlideCatchUtil;
import com.module.library.glide.option.BaseImageLoaderTarget;
import com.module.library.glide.option.ImageLoaderOptions;
import com.module.library.glide.option.ImageLoaderRequestListener;
import com.module.library.glide.option.LoaderOptions;

/**
 * @类描述：ImageLoader - Glide 图片加载工具类
 */
public class ImageLoader extends BaseImageLoader {
    private static final String TAG = "ImageLoader";
    /**
     * Only used as the init flag checked by isInited.
     */
    private Context mContext;
    /**
     * The request built by the latest loadImage call; raw type because it holds either a Bitmap or
     * a Drawable builder.
     */
    private RequestBuilder mRequestBuilder;
    private RequestManager mRequestManager;
    /**
     * volatile so a thread that sees a non-null instance also sees it fully constructed under
     * double-checked locking.
     */
    private static volatile ImageLoader instance = null;

    //DCL 实现单例模式
    public static ImageLoader getInstance() {
        // Unsynchronized first check avoids locking after creation; the second check inside the
        // lock stops two threads from each creating an instance.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    protected ImageLoader() {
    }

    /**
     * Calling init again replaces the context and the request manager; requests built earlier keep
     * the manager they were created with.
     */
    public synchronized void init(Context context) {
        mContext = context;
        mRequestManager = GlideApp.with(context);
    }

    /**
     * True only after init has run, since nothing else sets mContext.
     */
    public boolean isInited() {
        return mContext != null;
    }

    @Override
    public BaseImageLoader loadImage(String url) {
        // The single-argument overloads fall back to LoaderOptions.OPTION_BASIC.
        return loadImage(url, LoaderOptions.OPTION_BASIC);
    }

    @Override
    public BaseImageLoader loadImage(int res) {
        return loadImage(res, LoaderOptions.OPTION_BASIC);
    }

    @Override
    public BaseImageLoader loadImage(String url, ImageLoaderOptions options) {
        loadGlideResource(url, options);
        return this;
    }

    @Override
    public BaseImageLoader loadImage(int res, ImageLoaderOptions options) {
        loadGlideResource(res, options);
        return this;
    }

    /**
     * res must be a String or an Integer; any other type fails the Integer cast with
     * ClassCastException.
     */
    private void loadGlideResource(Object res, ImageLoaderOptions options) {
        // asBitmap selects a Bitmap result with a bitmap cross-fade; otherwise a Drawable result
        // with a drawable cross-fade.
        if (options.isAsBitmap()) {
            RequestBuilder<Bitmap> requestBuilder = mRequestManager.asBitmap().load(res instanceof String ? (String) res : (Integer) res);
            if (options.isCrossFade()) {
                requestBuilder = requestBuilder.transition(new BitmapTransitionOptions().crossFade());
            }
            loadGlideOption(requestBuilder
                            .dontAnimate(),
                    options);
        } else {
            RequestBuilder<Drawable> requestBuilder = mRequestManager.load(res instanceof String ? (String) res : (Integer) res);
            if (options.isCrossFade()) {
                requestBuilder = requestBuilder.transition(new DrawableTransitionOptions().crossFade());
            }
            loadGlideOption(requestBuilder, options);
        }
    }

    /**
     * Stores the builder first so that listener and into, called afterwards, act on this request.
     */
    private <R> void loadGlideOption(RequestBuilder<R> requestBuilder, ImageLoaderOptions options) {
        this.mRequestBuilder = requestBuilder;
        // Starts the options from the skip-memory-cache flag; every later step layers onto this
        // object.
        RequestOptions bitmapOptions = RequestOptions.skipMemoryCacheOf(options.isSkipMemoryCache());

        if (options.getHolderDrawable() != null) {
            bitmapOptions = bitmapOptions.placeholder(options.getHolderDrawable());
        }
        // -1 marks an unset resource id; when a drawable and an id are both given, the id is
        // applied second and takes effect.
        if (options.getHolderDrawableId() != -1) {
            bitmapOptions = bitmapOptions.placeholder(options.getHolderDrawableId());
        }

        if (options.getErrorDrawableId() != -1) {
            bitmapOptions = bitmapOptions.error(options.getErrorDrawableId());
        }


        if (options.isCenterCrop()) {
            bitmapOptions = bitmapOptions.centerCrop();
        }

        if (options.isCircle()) {
            bitmapOptions = bitmapOptions.optionalCircleCrop();
        }

        // One of the two strategies is always set, so a disk strategy placed on the options object
        // elsewhere is overwritten here.
        if (options.isSkipDiskCacheCache()) {
            bitmapOptions = bitmapOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            bitmapOptions = bitmapOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }
        // 1.0f means no thumbnail; for example 0.5f adds a half-size thumbnail request that shows
        // first.
        if (options.getThumbnail() != 1.0f) {
            mRequestBuilder.thumbnail(options.getThumbnail());
        }
        Point point = options.getOverridePoint();
        // Size is overridden only when both sides are non-zero; for example (200, 0) leaves the
        // size to the target.
        if (point.x != 0 && point.y != 0) {
            bitmapOptions = bitmapOptions.override(point.x, point.y);
        }
        //设置option
        mRequestBuilder.apply(bitmapOptions);
    }

    /**
     * Wraps the caller's listener in a Glide RequestListener on the last built request. Returning
     * false from both callbacks lets Glide go on to update the target as usual.
     */
    @Override
    public <R> BaseImageLoader listener(final ImageLoaderRequestListener<R> listener) {
        mRequestBuilder.listener(new RequestListener<R>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<R> target, boolean isFirstResource) {
                // A null exception is reported as the text "no msg" rather than passed on.
                String msg = e == null ? "no msg" : e.getMessage();
                listener.onLoadFailed(msg, isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource, isFirstResource);
                return false;
            }
        });
        return this;
    }

    /**
     * Starts the last built request into the view; calling into without a prior loadImage throws
     * NullPointerException.
     */
    @Override
    public void into(ImageView imageView) {
        mRequestBuilder.into(imageView);
    }

    /**
     * CustomViewTarget ties the request to container, so loading it again into the same view
     * replaces the earlier request.
     */
    @Override
    public <T> void into(View container, final BaseImageLoaderTarget<T> loaderTarget) {
        mRequestBuilder.into(new CustomViewTarget<View, T>(container) {
            @Override
            public void onStart() {
                // The super call keeps the base target's start handling before the caller is told
                // loading has begun.
                super.onStart();
                loaderTarget.onLoadStarted();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                loaderTarget.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(T resource, Transition<? super T> transition) {
                loaderTarget.onResourceReady(resource);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                loaderTarget.onLoadCleared(placeholder);
            }
        });
    }

    /**
     * CustomTarget built without a size loads at the source's original dimensions and is not bound
     * to any view.
     */
    @Override
    public <T> void into(BaseImageLoaderTarget<T> loaderTarget) {
        mRequestBuilder.into(new CustomTarget<T>() {
            @Override
            public void onStart() {
                super.onStart();
                loaderTarget.onLoadStarted();
            }

            @Override
            public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
                loaderTarget.onResourceReady(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                loaderTarget.onLoadCleared(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                loaderTarget.onLoadFailed(errorDrawable);
            }
        });
    }

    @Override
    public void clear(ImageView imageView) {
        // Cancels and clears through the manager any request for that view, whichever loader chain
        // started it.
        mRequestManager.clear(imageView);
    }

    //手动清除缓存
    public void clearDiskCache() {
        // Delegates disk cache removal to GlideCatchUtil.
        GlideCatchUtil.getInstance().cleanCatchDisk();
    }

    //获取缓存大小
    public String getCacheFilesByteSize() {
        // Returns the size text produced by GlideCatchUtil.
        return GlideCatchUtil.getInstance().getCacheSize();
    }
}
