package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.core.handlers.b;
import androidx.datastore.preferences.core.i;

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
        public static androidx.datastore.preferences.core.h emptyPreferencesOnCorruption(androidx.datastore.core.d exception) {
            return i.a();
        }

        /**
         * Backing file for the age verification store, resolved from the given context under the
         * fixed name "age_verification_datastore".
         */
        public static File ageVerificationFile(Context context) {
            return androidx.datastore.preferences.c.a(context, "age_verification_datastore");
        }

        /**
         * emptyPreferencesOnCorruption is passed to the builder wrapped in b. The file is only
         * looked up when the supplied lambda runs.
         */
        public final androidx.datastore.core.i provideAgeVerificationDataStore(Context context) {
            return androidx.datastore.preferences.core.g.d(androidx.datastore.preferences.core.g.a,
                    new b(DataStoreProviders::emptyPreferencesOnCorruption), null, null,
                    () -> ageVerificationFile(context), 6, null);
        }
    }
}
