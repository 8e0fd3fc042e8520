/*
 * Resolves a relative path against the URI of the currently selected server and returns the
 * absolute URL as text, or null when that server has no URI.
 */
package com.renmero.mobile.android.feature.common.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.lib.common.network.StringTransformer;

import java.net.URI;
import javax.inject.Inject;

public final class ServerUrlResolver implements StringTransformer {

    @NonNull
    public final ServerSelector serverConfig;

    public static final int serverFlags = ServerSelector.NO_INDEX;

    @Inject
    public ServerUrlResolver(@NonNull ServerSelector serverConfig) {
        this.serverConfig = serverConfig;
    }

    @Override
    @Nullable
    public String transform(@NonNull String input) {
        URI serverAddress = serverConfig.getCurrentServer().getUri();
        if (serverAddress != null) {
            // URI.resolve follows relative-reference rules: if the base path ends in a slash, all
            // its segments are kept; otherwise its last segment is replaced by the input.
            URI relativeUri = serverAddress.resolve(input);
            if (relativeUri != null) {
                return relativeUri.toString();
            }
        }
        return null;
    }
}
