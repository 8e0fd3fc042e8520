/*
 * Dagger factory that exposes a RegexStoreSelectorUrlValidator as the StoreSelectorUrlValidator
 * interface. get() resolves the concrete validator, and the static method passes it to
 * StoreModule.INSTANCE.provideStoreUrlValidator, returning the result through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.RegexStoreSelectorUrlValidator;
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.StoreSelectorUrlValidator;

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
public final class StoreModule_ProvideStoreUrlValidatorFactory implements Factory<StoreSelectorUrlValidator> {
    // Must be assigned before get() is called; a null field makes get() throw
    // NullPointerException.
    public Provider<RegexStoreSelectorUrlValidator> validatorProvider;

    public static StoreSelectorUrlValidator provideStoreUrlValidator(
        RegexStoreSelectorUrlValidator validator) {
        // Accepts only the regex-based type, so callers of this method cannot hand it a different
        // StoreSelectorUrlValidator.
        return Preconditions.d(StoreModule.INSTANCE.provideStoreUrlValidator(validator));
    }

    @Override
    public StoreSelectorUrlValidator get() {
        return provideStoreUrlValidator(validatorProvider.get());
    }
}
