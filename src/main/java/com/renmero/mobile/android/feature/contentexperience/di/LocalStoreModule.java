package com.renmero.mobile.android.feature.contentexperience.di;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.feature.contentexperience.data.datasource.local.LocalUserDataSource;

public final class LocalStoreModule {

    public static final LocalStoreModule INSTANCE = new LocalStoreModule();

    /**
     * Creates a new data source over the given preference store on every call.
     */
    public final LocalUserDataSource provideLocalStore(PreferenceStore preferenceStore) {
        return new LocalUserDataSource(preferenceStore);
    }
}
