package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

/**
 * Implemented by the object generatedComponent() returns; injectActivity calls inject at most once per activity.
 */
public interface NotFoundActivityComponent {
    void inject(UniversalAddressNotFoundActivity activity);
}
