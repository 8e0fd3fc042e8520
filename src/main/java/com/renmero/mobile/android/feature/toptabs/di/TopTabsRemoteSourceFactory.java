/*
 * Static provider that creates the TopTabsApi from a Retrofit instance through the companion of
 * TopTabsModule2, and rejects a null result with Dagger's not-null check.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi;

import retrofit2.Retrofit;

public abstract class TopTabsRemoteSourceFactory implements dagger.internal.Provider {
    public static TopTabsApi provideRemoteSource(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopTabsModule2.Companion.provideTopTabsApi(retrofit));
    }
}
