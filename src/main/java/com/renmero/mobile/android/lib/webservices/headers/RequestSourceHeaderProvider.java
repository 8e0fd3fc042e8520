/*
 * Static provider for the Ecom-Request-Source header, null-checked by Dagger; its value is the
 * same fixed string on every read.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class RequestSourceHeaderProvider implements Provider {
    public static HeaderProvider provide() {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.requestSourceHeader());
    }
}
