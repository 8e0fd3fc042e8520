/*
 * Static provider that gets BulkQuickAddApi from QuickAddNetworkModule.INSTANCE and passes it
 * through Dagger's checkNotNullFromProvides, which throws if the module returned null.
 */
package com.renmero.mobile.android.feature.quickadd.di;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class QuickAddApiFactory implements Provider {
    public static BulkQuickAddApi provideQuickAddApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(QuickAddNetworkModule.INSTANCE.provideQuickAddApi(retrofit));
    }
}
