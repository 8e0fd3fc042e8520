package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.lib.product.data.ProductConfigApi;

import retrofit2.a0;

public abstract class ProvideProductDataApiFactory implements dagger.internal.f {
    /**
     * Static entry that delegates to provideProductDataApi, which returns the ProductConfigApi
     * service.
     */
    public static ProductConfigApi provideProductDataApi(a0 retrofit) {
        return (ProductConfigApi) dagger.internal.e.c(RetrofitServiceProvider.INSTANCE.provideProductDataApi(retrofit));
    }
}
