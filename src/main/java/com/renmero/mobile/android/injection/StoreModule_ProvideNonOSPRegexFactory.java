/*
 * Dagger factory that yields a String from the application Context. get() resolves the Context,
 * and the static method returns StoreModule.INSTANCE.provideNonOSPRegex(context) through
 * Preconditions.d.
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
public final class StoreModule_ProvideNonOSPRegexFactory implements Factory<String> {
    public Provider<Context> contextProvider;

    // Calls the module on every invocation; this class caches no String.
    public static String provideNonOSPRegex(Context context) {
        return Preconditions.d(StoreModule.INSTANCE.provideNonOSPRegex(context));
    }

    @Override
    public String get() {
        return provideNonOSPRegex(contextProvider.get());
    }
}
