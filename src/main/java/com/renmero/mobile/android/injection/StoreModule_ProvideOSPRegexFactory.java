/*
 * Dagger factory that yields a String from a Context through StoreModule.INSTANCE.provideOSPRegex,
 * with the result passed through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoreModule_ProvideOSPRegexFactory implements Factory<String> {
    public Provider<Context> contextProvider;

    // Takes the Context as an argument, so it works without a factory instance; get() supplies
    // contextProvider.get().
    public static String provideOSPRegex(Context context) {
        return Preconditions.d(StoreModule.INSTANCE.provideOSPRegex(context));
    }

    @Override
    public String get() {
        return provideOSPRegex(contextProvider.get());
    }
}
