/*
 * Static provider for the sessionsequenceno header. Every read of its value advances the injected
 * SessionSequenceCounter, giving 1, 2, 3 and so on.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class SessionSequenceHeaderProvider implements Provider {
    public static HeaderProvider provide(SessionSequenceCounter sessionSequenceCounter) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.sessionSequenceHeader(sessionSequenceCounter));
    }
}
