package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.core.PreferencesFactory;

import java.io.File;

/**
 * Holds one shared DataStoreProviders instance in providers, and the generated factory builds the
 * store through it.
 */
public interface AgeVerificationDataStoreModule {
    DataStoreProviders providers = DataStoreProviders.INSTANCE;

    final class DataStoreProviders {
        public static final DataStoreProviders INSTANCE = new DataStoreProviders();

        // Value that replaces the stored preferences when they cannot be read.
        public static androidx.datastore.preferences.core.Preferences emptyPreferencesOnCorruption(androidx.datastore.core.CorruptionException exception) {
            return PreferencesFactory.createEmpty();
        }

        /**
         * Backing file for the age verification store, resolved from the given context under the
         * fixed name "age_verification_datastore".
         */
        public static File ageVerificationFile(Context context) {
            return androidx.datastore.preferences.PreferenceDataStoreFile.preferencesDataStoreFile(context, "age_verification_datastore");
        }

        /**
         * emptyPreferencesOnCorruption is passed to the builder wrapped in ReplaceFileCorruptionHandler. The file is only
         * looked up when the supplied lambda runs.
         */
        public final androidx.datastore.core.DataStore provideAgeVerificationDataStore(Context context) {
            return androidx.datastore.preferences.core.PreferenceDataStoreFactory.INSTANCE.create(
                    new ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>(DataStoreProviders::emptyPreferencesOnCorruption),
                    () -> ageVerificationFile(context));
        }
    }
}
