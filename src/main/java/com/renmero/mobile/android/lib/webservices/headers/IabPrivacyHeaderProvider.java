/*
 * Static provider for the Iab-Privacy-String header, whose value comes from ConsentStringStorage
 * on each read. A newly saved consent string is therefore sent without rebuilding the header.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.ConsentStringStorage;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class IabPrivacyHeaderProvider implements Provider {
    public static HeaderProvider provide(ConsentStringStorage consentStringStorage) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.iabPrivacyHeader(consentStringStorage));
    }
}
