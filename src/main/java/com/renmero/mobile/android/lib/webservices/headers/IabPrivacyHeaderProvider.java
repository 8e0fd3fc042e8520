package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.ConsentStringStorage;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.e;
import dagger.internal.f;

public abstract class IabPrivacyHeaderProvider implements f {
    /**
     * The consent string is read from storage on each request, so updates apply to later requests.
     */
    public static HeaderProvider provide(ConsentStringStorage consentStringStorage) {
        return (HeaderProvider) e.c(WebServiceHeaders.INSTANCE.iabPrivacyHeader(consentStringStorage));
    }
}
