/*
 * Produces the EventsApi client by letting Retrofit generate an implementation of the interface
 * from its annotations.
 */
package com.renmero.mobile.android.feature.analytics.di;

import com.renmero.mobile.android.feature.analytics.EventsApi;

import retrofit2.Retrofit;

public final class ApiModule {
    public static final ApiModule INSTANCE = new ApiModule();

    public final EventsApi provideAnalyticsApi(Retrofit retrofit) {
        Object api = retrofit.create(EventsApi.class);
        return (EventsApi) api;
    }
}
