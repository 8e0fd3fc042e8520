/*
 * Builds the RegularsApi for the singleton Hilt component. createRegularsApi asks Retrofit.create
 * for an implementation of the RegularsApi interface. PROVIDER exposes the single INSTANCE, so
 * RegularsApiModule can call the same method directly.
 */
package com.renmero.mobile.android.feature.regulars.common.di;

import com.renmero.mobile.android.feature.regulars.common.data.RegularsApi;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public interface RegularsNetworkModule {
    RegularsApiProvider PROVIDER = RegularsApiProvider.INSTANCE;

    @Module
    @InstallIn(SingletonComponent.class)
    final class RegularsApiProvider {
        public static final RegularsApiProvider INSTANCE = new RegularsApiProvider();

        @Provides
        public final RegularsApi createRegularsApi(Retrofit retrofit) {
            Object api = retrofit.create(RegularsApi.class);
            return (RegularsApi) api;
        }
    }
}
