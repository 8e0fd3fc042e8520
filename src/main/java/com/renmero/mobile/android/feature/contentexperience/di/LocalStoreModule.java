/*
 * Hilt module in the singleton component that builds a LocalUserDataSource from the injected
 * PreferenceStore. Since the provides method has no scope annotation, each injection gets a new
 * instance. LocalStoreProvider calls it through INSTANCE.
 */
package com.renmero.mobile.android.feature.contentexperience.di;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class LocalStoreModule {

    public static final LocalStoreModule INSTANCE = new LocalStoreModule();

    @Provides
    public final LocalUserDataSource provideLocalStore(PreferenceStore preferenceStore) {
        return new LocalUserDataSource(preferenceStore);
    }
}
