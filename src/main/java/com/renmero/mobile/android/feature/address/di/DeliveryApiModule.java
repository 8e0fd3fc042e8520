package com.renmero.mobile.android.feature.address.di;

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi;

import retrofit2.a0;

public abstract class DeliveryApiModule implements dagger.internal.f {
    /**
     * Provides AreaApi, not DeliveryApi. DeliveryTimeApiModule provides that one.
     */
    public static AreaApi provideDeliveryApi(a0 retrofit) {
        return (AreaApi) dagger.internal.e.c(ApiServiceProvider.INSTANCE.createDeliveryApi(retrofit));
    }
}
