/*
 * Static provider for the Analytics-Session-Id header, whose value is read from the fulfilment
 * type in AppPreferences on each use. Dagger's null check guards the returned header object.
 */
package com.renmero.mobile.android.lib.webservices.headers;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.webservices.headers.HeaderProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AnalyticsSessionHeaderProvider implements Provider {
    public static HeaderProvider provide(AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(WebServiceHeaders.INSTANCE.analyticsSessionHeader(appPreferences));
    }
}
