package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.data.network.ProductApi;

import retrofit2.a0;

public abstract class ProvideProductApiFactory implements dagger.internal.f {
    /**
     * Static entry that delegates to RetrofitServiceProvider.INSTANCE and casts the result to
     * ProductApi.
     */
    public static ProductApi provideProductApi(a0 retrofit) {
        return (ProductApi) dagger.internal.e.c(RetrofitServiceProvider.INSTANCE.provideProductApi(retrofit));
    }
}
