package com.renmero.mobile.android.feature.browse.di;

import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class BrowseServiceModule implements Provider {

    /**
     * Static entry point that delegates to the shared BrowseNetworkModule instance. Its result
     * then passes through Preconditions.checkNotNullFromProvides.
     */
    public static BrowseApi provideBrowseService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(BrowseNetworkModule.INSTANCE.provideBrowseService(retrofit));
    }
}
