package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ClientFeaturesHeaderProvider implements Factory {
    /**
     * Always the same fixed header; it takes no dependencies.
     */
    public static HeaderProvider provide() {
        return (HeaderProvider) Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.clientFeaturesHeader());
    }
}
