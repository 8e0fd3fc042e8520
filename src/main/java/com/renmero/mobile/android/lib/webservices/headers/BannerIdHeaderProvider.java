package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;

import dagger.internal.e;
import dagger.internal.f;

public abstract class BannerIdHeaderProvider implements f {
    /**
     * The host of the server current at this call is captured and never refreshed.
     */
    public static HeaderProvider provide(ServerSelector serverSelector) {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.bannerIdHeader(serverSelector));
    }
}
