/*
 * Hilt module that lets Retrofit generate the AdvertApi implementation from the interface's
 * annotations; it is unscoped, so each injection asks Retrofit again.
 */
package com.renmero.mobile.android.feature.advertisement.di;

import com.renmero.mobile.android.feature.advertisement.data.datasource.network.AdvertApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class AdvertisementNetworkProvider {

    @dagger.Provides
    public final AdvertApi provideApi(Retrofit retrofit) {
        return retrofit.create(AdvertApi.class);
    }
}
