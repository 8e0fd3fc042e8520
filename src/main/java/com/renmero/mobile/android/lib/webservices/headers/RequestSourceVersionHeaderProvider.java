/*
 * Static provider for the Ecom-Request-Source-Version header, whose value is formed on each read
 * from the app version name and code in AppBuildInfo.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class RequestSourceVersionHeaderProvider implements Provider {
    public static HeaderProvider provide(AppBuildInfo appBuildInfo) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.requestSourceVersionHeader(appBuildInfo));
    }
}
