package com.module.library.http.interceptors;

import okhttp3.Interceptor;

/**
 * Base of the App's OkHttp interceptors (added through the Latte configurator).
 */
public abstract class BaseInterceptor implements Interceptor {
}
