/*
 * A Hilt module in the singleton component that supplies the Retrofit-backed BrowseApi;
 * BrowseServiceModule reaches it through the shared INSTANCE.
 */
package com.renmero.mobile.android.feature.browse.di;

import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class BrowseNetworkModule {

    public static final BrowseNetworkModule INSTANCE = new BrowseNetworkModule();

    @Provides
    public final BrowseApi provideBrowseService(Retrofit retrofit) {
        retrofit.getClass();
        // Retrofit.create builds a proxy that implements the BrowseApi interface.
        Object service = retrofit.create(BrowseApi.class);
        service.getClass();
        return (BrowseApi) service;
    }
}
