/*
 * Static provider for the User-Agent header, whose value is fetched from UserAgentProvider once
 * when the header is built and kept fixed afterwards.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;
import com.renmero.mobile.android.network.UserAgentProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class UserAgentHeaderProvider implements Provider {
    public static HeaderProvider provide(UserAgentProvider userAgentProvider) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.userAgentHeader(userAgentProvider));
    }
}
