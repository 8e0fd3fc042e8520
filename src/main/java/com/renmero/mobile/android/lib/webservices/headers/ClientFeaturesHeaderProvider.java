/*
 * Static provider for the fixed Client-Features header, checked non-null by Dagger's provision
 * check.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ClientFeaturesHeaderProvider implements Provider {
    public static HeaderProvider provide() {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.clientFeaturesHeader());
    }
}
