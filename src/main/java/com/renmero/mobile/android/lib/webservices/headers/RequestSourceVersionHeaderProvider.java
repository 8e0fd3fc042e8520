package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.e;
import dagger.internal.f;

public abstract class RequestSourceVersionHeaderProvider implements f {
    /**
     * Version name and code are read again from appBuildInfo on each request.
     */
    public static HeaderProvider provide(AppBuildInfo appBuildInfo) {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.requestSourceVersionHeader(appBuildInfo));
    }
}
