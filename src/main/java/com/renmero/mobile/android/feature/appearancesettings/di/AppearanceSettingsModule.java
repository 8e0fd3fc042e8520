package com.renmero.mobile.android.feature.appearancesettings.di;

import android.content.Context;

import androidx.datastore.core.i;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.g;

import java.io.File;

public final class AppearanceSettingsModule {
    public static final AppearanceSettingsModule INSTANCE = new AppearanceSettingsModule();

    public static File dataStoreFile(Context context) {
        // The file name identifies this store; renaming it leaves previously saved settings
        // behind.
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, "appearance_settings_datastore");
    }

    public final i provideDataStore(Context context) {
        return g.d(g.a, null, null, null, () -> dataStoreFile(context), 7, null);
    }
}
