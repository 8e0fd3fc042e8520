package com.renmero.mobile.android.feature.rokt.api.di;

import com.renmero.mobile.android.feature.rokt.api.data.RoktIntegrationApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class RoktApiProvider implements f {
    /**
     * Static entry point that delegates to the module singleton for the Rokt API.
     */
    public static RoktIntegrationApi provideRoktApi(a0 retrofit) {
        return (RoktIntegrationApi) e.c(RoktApiModule.INSTANCE.provideRoktApi(retrofit));
    }
}
