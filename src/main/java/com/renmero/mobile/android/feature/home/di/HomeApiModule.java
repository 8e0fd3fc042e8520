/*
 * Static provider that gets HomeService from HomeApiFactory.INSTANCE and passes it through
 * Dagger's checkNotNullFromProvides, which fails when the service is null.
 */
package com.renmero.mobile.android.feature.home.di;

import com.renmero.mobile.android.feature.home.data.datasource.network.HomeService;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class HomeApiModule implements Provider {
    public static HomeService provideHomeApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(HomeApiFactory.INSTANCE.provideHomeApi(retrofit));
    }
}
