package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.e;
import dagger.internal.f;

public abstract class ClientFeaturesHeaderProvider implements f {
    /**
     * Always the same fixed header; it takes no dependencies.
     */
    public static HeaderProvider provide() {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.clientFeaturesHeader());
    }
}
