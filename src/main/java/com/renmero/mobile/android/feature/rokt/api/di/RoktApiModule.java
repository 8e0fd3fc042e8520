package com.renmero.mobile.android.feature.rokt.api.di;

import com.renmero.mobile.android.feature.rokt.api.data.RoktIntegrationApi;

import retrofit2.Retrofit;

public final class RoktApiModule {
    public static final RoktApiModule INSTANCE = new RoktApiModule();

    /**
     * Builds the Rokt integration endpoint interface from the injected retrofit instance.
     */
    public final RoktIntegrationApi provideRoktApi(Retrofit retrofit) {
        Object api = retrofit.create(RoktIntegrationApi.class);
        return (RoktIntegrationApi) api;
    }
}
