package com.renmero.mobile.android.feature.address.book.ui.details;

/**
 * Implemented by the generated component; injectIfNeeded casts to this to inject the fragment.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddressDetailsInjector {
    void inject(AddressDetailsFragment addressDetailsFragment);
}
