package com.renmero.mobile.android.feature.address.book.ui.details;

/**
 * Implemented by the generated component; injectIfNeeded casts to this to inject the fragment.
 */
public interface AddressDetailsInjector {
    void inject(AddressDetailsFragment addressDetailsFragment);
}
