/*
 * Singleton-component module that turns the injected Retrofit instance into an implementation of
 * ConfigApi.
 */
package com.renmero.mobile.android.feature.config.di;

import com.renmero.mobile.android.feature.config.data.network.ConfigApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class NetworkApiModule {

    public static final NetworkApiModule INSTANCE = new NetworkApiModule();

    @dagger.Provides
    public ConfigApi provideNetworkApi(Retrofit retrofit) {
        // Retrofit builds the implementation from the interface's annotations, using the injected
        // instance's base URL and converters.
        Object create = retrofit.create(ConfigApi.class);
        return (ConfigApi) create;
    }
}
