/*
 * Dagger factory that builds a RetailerRegionRepository from a RetailerRegionNetworkDataSource.
 * get() resolves the data source from sourceProvider, and the static method passes it to
 * StoreModule.INSTANCE.provideRetailerRegionRepository, returning the result through
 * Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid.RetailerRegionNetworkDataSource;
import com.renmero.mobile.android.feature.storeselector.domain.RetailerRegionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModule_ProvideRetailerRegionRepositoryFactory implements Factory<RetailerRegionRepository> {
    // Must be assigned before get() runs; a null field makes get() throw NullPointerException.
    public Provider<RetailerRegionNetworkDataSource> sourceProvider;

    public static RetailerRegionRepository provideRetailerRegionRepository(
        RetailerRegionNetworkDataSource source) {
        // The repository comes from the module on each call; this factory holds no instance
        // between calls.
        return Preconditions.d(StoreModule.INSTANCE.provideRetailerRegionRepository(source));
    }

    @Override
    public RetailerRegionRepository get() {
        return provideRetailerRegionRepository(sourceProvider.get());
    }
}
