package com.renmero.mobile.android.feature.appearancesettings.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;

import java.io.File;

public final class AppearanceSettingsModule {
    public static final AppearanceSettingsModule INSTANCE = new AppearanceSettingsModule();

    public static File dataStoreFile(Context context) {
        // The file name identifies this store; renaming it leaves previously saved settings
        // behind.
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, "appearance_settings_datastore");
    }

    public final DataStore provideDataStore(Context context) {
        return PreferenceDataStoreFactory.INSTANCE.create(() -> dataStoreFile(context));
    }
}
