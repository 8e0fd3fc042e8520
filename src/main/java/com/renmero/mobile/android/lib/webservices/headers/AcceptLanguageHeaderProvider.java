/*
 * Static provider for the Accept-Language header. It hands the JsonTransformer Provider on
 * unresolved, so the language is looked up on each header read, and a null header object is
 * rejected.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.util.JsonTransformer;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AcceptLanguageHeaderProvider implements dagger.internal.Provider {
    public static HeaderProvider provide(Provider<JsonTransformer> provider) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.acceptLanguageHeader(provider));
    }
}
