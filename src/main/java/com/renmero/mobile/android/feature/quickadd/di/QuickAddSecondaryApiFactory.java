/*
 * Static provider that gets QuickAddApi from QuickAddNetworkModule.INSTANCE and passes it through
 * Dagger's checkNotNullFromProvides, which throws if the module returned null.
 */
package com.renmero.mobile.android.feature.quickadd.di;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddApi;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class QuickAddSecondaryApiFactory implements Provider {
    public static QuickAddApi provideQuickAddSecondaryApi(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(QuickAddNetworkModule.INSTANCE.provideQuickAddSecondaryApi(retrofit));
    }
}
