/*
 * Static provider that returns AreaApi from ApiServiceProvider.createDeliveryApi and rejects a
 * null result through checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi;

import retrofit2.Retrofit;

public abstract class DeliveryApiModule implements dagger.internal.Provider {
    public static AreaApi provideDeliveryApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.createDeliveryApi(retrofit));
    }
}
