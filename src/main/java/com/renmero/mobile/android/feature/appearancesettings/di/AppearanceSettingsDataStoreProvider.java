/*
 * Gives the dependency graph the appearance settings DataStore by delegating to the module's
 * single instance.
 */
package com.renmero.mobile.android.feature.appearancesettings.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppearanceSettingsDataStoreProvider implements Provider {
    public static DataStore provideDataStore(Context context) {
        // checkNotNullFromProvides throws if the module returns null.
        return (DataStore) Preconditions.checkNotNullFromProvides(AppearanceSettingsModule.INSTANCE.provideDataStore(context));
    }
}
