/*
 * Static entry point that asks the age verification module's shared providers for the DataStore
 * and throws NullPointerException if the result is null.
 */
package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

public abstract class ProvideAgeVerificationDataStoreFactory implements dagger.internal.Provider {
    public static DataStore provideAgeVerificationDataStore(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AgeVerificationDataStoreModule.providers.provideAgeVerificationDataStore(context));
    }
}
