/*
 * Returns the selected server's URL as read at call time through RestModule.serverUrl, and throws
 * if it is null.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.webservices.server.ServerSelector;

public abstract class ServerUrlProvider implements dagger.internal.Provider {
    public static String provideServerUrl(ServerSelector serverSelector) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.serverUrl(serverSelector));
    }
}
