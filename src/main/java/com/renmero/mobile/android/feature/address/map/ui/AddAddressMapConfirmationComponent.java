package com.renmero.mobile.android.feature.address.map.ui;

public interface AddAddressMapConfirmationComponent {
    /**
     * Supplies dependencies to the given confirmation fragment instance.
     */
    void inject(AddAddressMapConfirmationFragment fragment);
}
