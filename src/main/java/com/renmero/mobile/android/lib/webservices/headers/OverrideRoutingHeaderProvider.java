/*
 * Static provider for the Override-Routing header. Its value depends on both the stored preference
 * and the build type and is worked out on each read; the header itself is null-checked.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class OverrideRoutingHeaderProvider implements Provider {
    public static HeaderProvider provide(AppPreferences appPreferences, AppBuildInfo appBuildInfo) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.overrideRoutingHeader(appPreferences, appBuildInfo));
    }
}
