package com.renmero.mobile.android.feature.storeselector.di;

import retrofit2.a0;

import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdApi;

public abstract class RegionIdServiceFactory implements dagger.internal.f<RegionIdApi> {
    /**
     * Static factory delegating to the shared RegionIdServiceProvider instance.
     */
    public static RegionIdApi provideRegionIdService(a0 retrofit) {
        return (RegionIdApi) dagger.internal.e.c(RegionIdServiceProvider.INSTANCE.createRegionIdService(retrofit));
    }
}
