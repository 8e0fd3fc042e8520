/*
 * Static provider for the x-api-key header, which reads the current server's API key each time the
 * value is requested. Dagger null-checks the header object.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ApiKeyHeaderProvider implements Provider {
    public static HeaderProvider provide(ServerSelector serverSelector) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.apiKeyHeader(serverSelector));
    }
}
