package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add;

/**
 * Implemented by the object generatedComponent() returns; injectActivity calls inject at most once per activity.
 */
public interface FormActivityComponent {
    void inject(UniversalAddressFormActivity activity);
}
