package com.renmero.mobile.android.feature.address.korea.ui;

/**
 * The fragment base casts its component to this type before injecting.
 */
public interface AddAddressKoreaSearchFragmentComponent {
    void inject(AddAddressKoreaSearchFragment addAddressKoreaSearchFragment);
}
