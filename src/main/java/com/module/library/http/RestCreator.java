/*
 * Builds the networking stack lazily through Holder on the first getter call. It creates one
 * OkHttp client with 60 s timeouts, an optional host redirect and then the interceptors registered
 * in Configurator. A Retrofit instance on Latte's API_HOST uses that client, and two service
 * proxies are created from it. Latte must be initialised and its values set before any getter
 * runs, because the client and Retrofit are built once; later registrations are never picked up.
 */
package com.module.library.http;

import android.os.Handler;
import android.os.Looper;

import com.module.library.config.ConfigKeys;
import com.module.library.config.Latte;
import com.module.library.http.retrofit.RestService;
import com.module.library.http.rx.RxRestService;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the one OkHttp client and Retrofit on Latte's API_HOST with the App's interceptors.
 * When the system property app.host is set, every absolute url (shop PHP entry, WeChat, ...) is
 * sent to that host instead, keeping its path.
 */
public final class RestCreator {

    private static final class Holder {
        /**
         * Static initialisers run in textual order, so CLIENT exists before RETROFIT uses it.
         */
        private static final OkHttpClient CLIENT = buildClient();
        private static final Retrofit RETROFIT = new Retrofit.Builder()
                .baseUrl((String) Latte.getConfiguration(ConfigKeys.API_HOST))
                .client(CLIENT)
                // RestClient's callbacks run on the main thread, as Retrofit does on a device (not on every host)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        private static final RestService REST_SERVICE = RETROFIT.create(RestService.class);
        private static final RxRestService RX_REST_SERVICE = RETROFIT.create(RxRestService.class);
    }

    private static OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // Read once, when the client is built.
        final String host = System.getProperty("app.host");
        if (host != null) {
            // HttpUrl.get throws IllegalArgumentException if the property is not a valid http or
            // https URL.
            final HttpUrl target = HttpUrl.get(host);
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                // Rewrites only when the host or the port differs. A request to another host on
                // port 443 takes the target's scheme, host and port while keeping its own path and
                // query.
                if (!url.host().equals(target.host()) || url.port() != target.port()) {
                    url = url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                    request = request.newBuilder().url(url).build();
                }
                // A request already aimed at the target goes on unchanged.
                return chain.proceed(request);
            });
        }
        // Added after the redirect, so these interceptors run after it and see the rewritten URL.
        ArrayList<Interceptor> interceptors = Latte.getConfiguration(ConfigKeys.INTERCEPTOR);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }

    public static OkHttpClient getOkHttpClient() {
        return Holder.CLIENT;
    }

    public static RestService getRestService() {
        return Holder.REST_SERVICE;
    }

    public static RxRestService getRxRestService() {
        return Holder.RX_REST_SERVICE;
    }
}
