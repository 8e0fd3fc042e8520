/*
 * Static provider for the AccessPolicy header, built from the ServerSelector. The policy value is
 * read lazily and may be null, but the header object returned here must not be.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AccessPolicyHeaderProvider implements Provider {
    public static HeaderProvider provide(ServerSelector serverSelector) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.accessPolicyHeader(serverSelector));
    }
}
