package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.network.UserAgentProvider;

import dagger.internal.e;
import dagger.internal.f;

public abstract class UserAgentHeaderProvider implements f {
    /**
     * The user agent string is read once here and reused for every request.
     */
    public static HeaderProvider provide(UserAgentProvider userAgentProvider) {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.userAgentHeader(userAgentProvider));
    }
}
