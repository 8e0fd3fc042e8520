/*
 * Static entry point that builds a LocalUserDataSource through LocalStoreModule.INSTANCE. Dagger's
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.renmero.mobile.android.feature.contentexperience.di;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalStoreProvider implements Factory {
    public static LocalUserDataSource provideLocalStore(PreferenceStore preferenceStore) {
        return Preconditions.checkNotNullFromProvides(LocalStoreModule.INSTANCE.provideLocalStore(preferenceStore));
    }
}
