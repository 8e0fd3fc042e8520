/*
 * Copies the name, URL and secure flag of a ServerConfig into a new ServerModel, which also keeps
 * the config object itself.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server.model;

import com.renmero.mobile.android.core.webservices.server.ServerConfig;

/**
 * Mapper from {@link ServerConfig} to {@link ServerModel}.
 */
public abstract class ServerModelMapper {

    /**
     * A null config throws NullPointerException.
     */
    public static final ServerModel toServerModel(final ServerConfig serverConfig) {
        return new ServerModel(
            serverConfig.getName(),
            serverConfig.getUrl(),
            serverConfig.isSecure(),
            serverConfig
        );
    }
}
