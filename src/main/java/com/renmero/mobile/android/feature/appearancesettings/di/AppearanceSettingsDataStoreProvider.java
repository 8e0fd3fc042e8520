package com.renmero.mobile.android.feature.appearancesettings.di;

import android.content.Context;

import androidx.datastore.core.i;

import dagger.internal.e;
import dagger.internal.f;

public abstract class AppearanceSettingsDataStoreProvider implements f {
    /**
     * Static entry that delegates to the module's single shared instance.
     */
    public static i provideDataStore(Context context) {
        return (i) e.c(AppearanceSettingsModule.INSTANCE.provideDataStore(context));
    }
}
