/*
 * Hilt module, installed in the singleton component, that supplies RoktIntegrationApi.
 * provideRoktApi asks the shared Retrofit instance to generate an implementation of the interface,
 * so the API shares that Retrofit's base URL and converters.
 */
package com.renmero.mobile.android.feature.rokt.api.di;

import com.renmero.mobile.android.feature.rokt.api.data.RoktIntegrationApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class RoktApiModule {
    public static final RoktApiModule INSTANCE = new RoktApiModule();

    @Provides
    public final RoktIntegrationApi provideRoktApi(Retrofit retrofit) {
        Object api = retrofit.create(RoktIntegrationApi.class);
        return (RoktIntegrationApi) api;
    }
}
