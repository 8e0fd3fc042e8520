/*
 * Dagger factory that builds a StoreRepository on top of a StorePreferencesDataSource. get()
 * resolves the data source, and the static method passes it to
 * StoreModule.INSTANCE.provideStoreRepository, returning the result through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.core.common.datamodel.storeselector.StoreRepository;
import com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.StorePreferencesDataSource;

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
public final class StoreModule_ProvideStoreRepositoryFactory implements Factory<StoreRepository> {
    // Must be set before get() is called, otherwise get() throws NullPointerException.
    public Provider<StorePreferencesDataSource> sourceProvider;

    public static StoreRepository provideStoreRepository(StorePreferencesDataSource source) {
        // Stateless and static, so component code can call it with a data source it already holds.
        return Preconditions.d(StoreModule.INSTANCE.provideStoreRepository(source));
    }

    @Override
    public StoreRepository get() {
        return provideStoreRepository(sourceProvider.get());
    }
}
