package com.module.library.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The generated options type that GlideRequests stores as its default request options.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
