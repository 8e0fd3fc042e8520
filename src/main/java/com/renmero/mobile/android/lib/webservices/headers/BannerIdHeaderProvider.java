/*
 * Static provider for the BannerId header. Unlike most headers here, its value, the current
 * server's host, is taken once when this runs and then kept.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class BannerIdHeaderProvider implements Provider {
    public static HeaderProvider provide(ServerSelector serverSelector) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.bannerIdHeader(serverSelector));
    }
}
