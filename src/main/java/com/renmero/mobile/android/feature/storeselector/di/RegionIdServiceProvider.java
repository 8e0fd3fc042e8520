package com.renmero.mobile.android.feature.storeselector.di;

import retrofit2.a0;

import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdApi;

public final class RegionIdServiceProvider {
    public static final RegionIdServiceProvider INSTANCE = new RegionIdServiceProvider();

    /**
     * The cast assumes the returned object implements the requested RegionIdApi interface.
     */
    public final RegionIdApi createRegionIdService(a0 retrofit) {
        Object service = retrofit.b(RegionIdApi.class);
        return (RegionIdApi) service;
    }
}
