package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi;

import retrofit2.a0;

public abstract class DeliveryTimeApiModule implements dagger.internal.f {
    /**
     * Provides DeliveryApi through createDeliveryTimeApi. AreaApi comes from DeliveryApiModule.
     */
    public static DeliveryApi provideDeliveryTimeApi(a0 retrofit) {
        return (DeliveryApi) dagger.internal.e.c(ApiServiceProvider.INSTANCE.createDeliveryTimeApi(retrofit));
    }
}
