package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.e;
import dagger.internal.f;

public abstract class RequestSourceHeaderProvider implements f {
    /**
     * Takes no dependencies; the value is the same on every request.
     */
    public static HeaderProvider provide() {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.requestSourceHeader());
    }
}
