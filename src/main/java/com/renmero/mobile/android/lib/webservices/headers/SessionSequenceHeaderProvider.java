package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.e;
import dagger.internal.f;

public abstract class SessionSequenceHeaderProvider implements f {
    /**
     * Numbers rise only within one counter instance; each separate counter starts again at 1.
     */
    public static HeaderProvider provide(SessionSequenceCounter sessionSequenceCounter) {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.sessionSequenceHeader(sessionSequenceCounter));
    }
}
