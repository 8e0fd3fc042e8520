/*
 * Static Dagger factory entry for EventsApi: it delegates to the ApiModule singleton and throws if
 * the client it gets is null.
 */
package com.renmero.mobile.android.feature.analytics.di;

import com.renmero.mobile.android.feature.analytics.EventsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class ApiProvider implements Factory {
    public static EventsApi provideAnalyticsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAnalyticsApi(retrofit));
    }
}
