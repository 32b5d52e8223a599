package com.module.library.config;

/**
 * Keys of the values the App sets through {@link Configurator}.
 */
public enum ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    INTERCEPTOR,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,
    VERSION_TYPE,
    FLAVOR_NAME
}
