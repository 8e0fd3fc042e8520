/*
 * Static provide method that takes the Retrofit instance, asks RegionIdServiceProvider for the
 * RegionIdApi, and throws a NullPointerException if the result is null.
 */
package com.renmero.mobile.android.feature.storeselector.di;

import retrofit2.Retrofit;

import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RegionIdApi;

public abstract class RegionIdServiceFactory implements dagger.internal.Provider<RegionIdApi> {
    public static RegionIdApi provideRegionIdService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RegionIdServiceProvider.INSTANCE.createRegionIdService(retrofit));
    }
}
