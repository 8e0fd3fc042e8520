package com.renmero.mobile.android.feature.address.korea.ui;

/**
 * The activity base casts its component to this type before injecting.
 */
public interface AddAddressKoreaActivityComponent {
    void inject(AddAddressKoreaActivity addAddressKoreaActivity);
}
