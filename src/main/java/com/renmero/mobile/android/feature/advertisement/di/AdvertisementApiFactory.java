/*
 * Dagger factory helper that obtains the AdvertApi from AdvertisementNetworkProvider and throws if
 * the provider returns null, as Dagger does for @Provides results.
 */
package com.renmero.mobile.android.feature.advertisement.di;

import com.renmero.mobile.android.feature.advertisement.data.datasource.network.AdvertApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class AdvertisementApiFactory implements Factory {

    public static AdvertApi provideApi(AdvertisementNetworkProvider provider, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(provider.provideApi(retrofit));
    }
}
