/*
 * Hilt module installed in the singleton component that builds the preferences DataStore backing
 * appearance settings and binds the repository interface to its implementation.
 */
package com.renmero.mobile.android.feature.appearancesettings.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import java.io.File;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class AppearanceSettingsModule {
    /**
     * Shared instance that the generated provider calls into.
     */
    public static final AppearanceSettingsModule INSTANCE = new AppearanceSettingsModule();

    public static File dataStoreFile(Context context) {
        // The file goes in the app's datastore directory under the given name.
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, "appearance_settings_datastore");
    }

    @dagger.Provides
    @javax.inject.Singleton
    public final DataStore<androidx.datastore.preferences.core.Preferences> provideDataStore(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        // The lambda puts off resolving the file until the store first needs it.
        return PreferenceDataStoreFactory.INSTANCE.create(() -> dataStoreFile(context));
    }

    @dagger.Provides
    public final com.renmero.mobile.android.feature.appearancesettings.data.AppearanceSettingsRepository provideRepository(com.renmero.mobile.android.feature.appearancesettings.data.AppearanceSettingsRepositoryImpl repository) {
        return repository;
    }
}
