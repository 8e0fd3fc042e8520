/*
 * Static provider that gets CowApi from CowNetworkModule's companion and passes it through
 * Dagger's checkNotNullFromProvides, which throws if the provider returned null.
 */
package com.renmero.mobile.android.feature.cow.di;

import com.renmero.mobile.android.feature.cow.data.datasource.network.CowApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class CowServiceModule implements Factory {
    public static CowApi provideCowApi(Retrofit retrofit) {
        CowApi createService = CowNetworkModule.INSTANCE.createService(retrofit);
        Preconditions.checkNotNullFromProvides(createService);
        return createService;
    }
}
