package com.renmero.mobile.android.feature.quickadd.di;

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.Retrofit;

public abstract class QuickAddApiFactory implements f {
    /**
     * Static Dagger provider for the bulk API, delegating to the module singleton.
     */
    public static BulkQuickAddApi provideQuickAddApi(Retrofit retrofit) {
        return (BulkQuickAddApi) e.c(QuickAddNetworkModule.INSTANCE.provideQuickAddApi(retrofit));
    }
}
