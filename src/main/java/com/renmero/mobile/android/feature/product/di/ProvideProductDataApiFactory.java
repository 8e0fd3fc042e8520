/*
 * Static entry point that returns the ProductConfigApi that RetrofitServiceProvider builds from
 * the given Retrofit, and throws NullPointerException on a null result.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.lib.product.data.ProductConfigApi;

import retrofit2.Retrofit;

public abstract class ProvideProductDataApiFactory implements dagger.internal.Provider {
    public static ProductConfigApi provideProductDataApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServiceProvider.INSTANCE.provideProductDataApi(retrofit));
    }
}
