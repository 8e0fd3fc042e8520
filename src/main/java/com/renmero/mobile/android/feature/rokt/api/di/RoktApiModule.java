package com.renmero.mobile.android.feature.rokt.api.di;

import com.renmero.mobile.android.feature.rokt.api.data.RoktIntegrationApi;

import retrofit2.a0;

public final class RoktApiModule {
    public static final RoktApiModule INSTANCE = new RoktApiModule();

    /**
     * Builds the Rokt integration endpoint interface from the injected retrofit instance.
     */
    public final RoktIntegrationApi provideRoktApi(a0 retrofit) {
        Object api = retrofit.b(RoktIntegrationApi.class);
        return (RoktIntegrationApi) api;
    }
}
