/*
 * Delegates to RestModule.createServer, so every call builds a fresh ServerSelector over the
 * source environments followed by the branch and custom ones. checkNotNullFromProvides rejects a
 * null result.
 */
package com.renmero.mobile.android.webservices.rest;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource;

public abstract class ServerBuilderProvider implements dagger.internal.Provider {
    public static ServerSelector provideServer(AppPreferences appPreferences, ServerEnvironmentsSource serverEnvironmentsSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RestModule.INSTANCE.createServer(appPreferences, serverEnvironmentsSource));
    }
}
