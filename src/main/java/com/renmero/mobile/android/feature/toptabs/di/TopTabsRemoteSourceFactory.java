package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi;

import retrofit2.a0;

public abstract class TopTabsRemoteSourceFactory implements dagger.internal.f {
    /**
     * Despite its name, this returns the TopTabsApi built from the given retrofit argument.
     */
    public static TopTabsApi provideRemoteSource(a0 retrofit) {
        return (TopTabsApi) dagger.internal.e.c(TopTabsNetworkModule.Companion.provideTopTabsApi(retrofit));
    }
}
