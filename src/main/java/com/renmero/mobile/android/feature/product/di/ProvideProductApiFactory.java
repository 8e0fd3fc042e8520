/*
 * Static entry point that returns the Retrofit-built ProductApi from RetrofitServiceProvider and
 * throws NullPointerException if that result is null.
 */
package com.renmero.mobile.android.feature.product.di;

import com.renmero.mobile.android.feature.product.data.network.ProductApi;

import retrofit2.Retrofit;

public abstract class ProvideProductApiFactory implements dagger.internal.Provider {
    public static ProductApi provideProductApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitServiceProvider.INSTANCE.provideProductApi(retrofit));
    }
}
