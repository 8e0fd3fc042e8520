package com.renmero.mobile.android.feature.product.di;

import android.content.Context;

import androidx.datastore.core.i;

public abstract class ProvideAgeVerificationDataStoreFactory implements dagger.internal.f {
    /**
     * Static entry for the injector. It delegates to the module's shared provider and casts the
     * result to the store type.
     */
    public static i provideAgeVerificationDataStore(Context context) {
        return (i) dagger.internal.e.c(AgeVerificationDataStoreModule.providers.provideAgeVerificationDataStore(context));
    }
}
