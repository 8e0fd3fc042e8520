package com.renmero.mobile.android.feature.browse.di;

import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.Retrofit;

public abstract class BrowseServiceModule implements f {

    /**
     * Static entry point that delegates to the shared BrowseNetworkModule instance. Its result
     * then passes through e.c.
     */
    public static BrowseApi provideBrowseService(Retrofit retrofit) {
        return (BrowseApi) e.c(BrowseNetworkModule.INSTANCE.provideBrowseService(retrofit));
    }
}
