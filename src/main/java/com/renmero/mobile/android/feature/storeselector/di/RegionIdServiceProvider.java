/*
 * Hilt module in the singleton component that supplies RegionIdApi from the injected Retrofit.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdApi;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class RegionIdServiceProvider {
    public static final RegionIdServiceProvider INSTANCE = new RegionIdServiceProvider();

    @dagger.Provides
    public final RegionIdApi createRegionIdService(Retrofit retrofit) {
        // Retrofit builds a proxy whose annotated methods become HTTP calls through that
        // Retrofit's base URL and client.
        Object service = retrofit.create(RegionIdApi.class);
        return (RegionIdApi) service;
    }
}
