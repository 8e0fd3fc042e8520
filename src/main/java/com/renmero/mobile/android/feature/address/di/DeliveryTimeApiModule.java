/*
 * Static provider that returns DeliveryApi from ApiServiceProvider.createDeliveryTimeApi and
 * rejects a null result through checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi;

import retrofit2.Retrofit;

public abstract class DeliveryTimeApiModule implements dagger.internal.Provider {
    public static DeliveryApi provideDeliveryTimeApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.createDeliveryTimeApi(retrofit));
    }
}
