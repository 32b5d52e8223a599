/*
 * Process-wide settings store kept in a static HashMap keyed by ConfigKeys. The withXxx methods
 * write into it and return this for chaining, and configure sets CONFIG_READY to true.
 * Interceptors accumulate in a list that the map itself holds under INTERCEPTOR, so readers of
 * that key see every interceptor added. getConfiguration performs an unchecked cast, so a wrong
 * expected type fails where the caller assigns the result.
 */
package com.module.library.config;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

/**
 * Holds the app-wide settings; filled once by the App through Latte.init(context).withXxx(...).configure().
 */
public final class Configurator {

    /**
     * Both collections are static and shared by the single instance.
     */
    private static final HashMap<Object, Object> LATTE_CONFIGS = new HashMap<>();
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();

    private Configurator() {
        // CONFIG_READY stays false until configure runs.
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
        LATTE_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
    }

    private static final class Holder {
        /**
         * The holder class is initialised on the first getInstance call, which creates the
         * instance lazily and once.
         */
        private static final Configurator INSTANCE = new Configurator();
    }

    public static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    final HashMap<Object, Object> getLatteConfigs() {
        return LATTE_CONFIGS;
    }

    public final void configure() {
        LATTE_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    public final Configurator withApiHost(String host) {
        LATTE_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withInterceptor(Interceptor interceptor) {
        // Duplicates are not filtered, so the same interceptor added twice is also installed twice
        // wherever the list is applied.
        INTERCEPTORS.add(interceptor);
        return this;
    }

    public final Configurator withWeChatAppId(String appId) {
        LATTE_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, appId);
        return this;
    }

    public final Configurator withWeChatAppSecret(String appSecret) {
        LATTE_CONFIGS.put(ConfigKeys.WE_CHAT_APP_SECRET, appSecret);
        return this;
    }

    public final Configurator withVersionType(int versionType) {
        // Stored as an autoboxed Integer.
        LATTE_CONFIGS.put(ConfigKeys.VERSION_TYPE, versionType);
        return this;
    }

    public final Configurator withFlavorName(String flavorName) {
        LATTE_CONFIGS.put(ConfigKeys.FLAVOR_NAME, flavorName);
        return this;
    }

    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        // Returns null for a key that was never set.
        return (T) LATTE_CONFIGS.get(key);
    }
}
