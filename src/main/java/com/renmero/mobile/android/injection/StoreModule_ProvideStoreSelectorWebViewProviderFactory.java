/*
 * Dagger factory that builds a StoreSelectorWebViewProvider from Resources and a
 * StoreSelectorUrlValidator. get() resolves both from provider fields, and the static method
 * passes them to StoreModule.INSTANCE.provideStoreSelectorWebViewProvider, returning the result
 * through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import android.content.res.Resources;

import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.StoreSelectorUrlValidator;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorWebViewProvider;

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
public final class StoreModule_ProvideStoreSelectorWebViewProviderFactory implements Factory<StoreSelectorWebViewProvider> {
    // Both this provider and validatorProvider must be assigned before get(); a null one makes
    // get() throw NullPointerException.
    public Provider<Resources> resourcesProvider;

    public Provider<StoreSelectorUrlValidator> validatorProvider;

    public static StoreSelectorWebViewProvider provideStoreSelectorWebViewProvider(Resources resources,
        StoreSelectorUrlValidator validator) {
        // The arguments are passed in the module method's order, resources first and then
        // validator.
        return Preconditions.d(StoreModule.INSTANCE.provideStoreSelectorWebViewProvider(resources, validator));
    }

    @Override
    public StoreSelectorWebViewProvider get() {
        // The Resources are resolved before the validator; if resourcesProvider throws,
        // validatorProvider is never called.
        return provideStoreSelectorWebViewProvider(resourcesProvider.get(), validatorProvider.get());
    }
}
