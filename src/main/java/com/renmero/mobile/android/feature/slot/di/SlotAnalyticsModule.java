/*
 * Static provider that builds the slot analytics Retrofit service through SlotNetworkModule's
 * single instance and passes the result through Dagger's checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.slot.di;

import com.renmero.mobile.android.feature.slot.data.analytics.SlotAnalyticsService;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public abstract class SlotAnalyticsModule implements Factory {
    public static SlotAnalyticsService provideAnalyticsService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SlotNetworkModule.INSTANCE.provideAnalyticsService(retrofit));
    }
}
