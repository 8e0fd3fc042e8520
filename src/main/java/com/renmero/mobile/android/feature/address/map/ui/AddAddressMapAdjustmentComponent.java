package com.renmero.mobile.android.feature.address.map.ui;

public interface AddAddressMapAdjustmentComponent {
    /**
     * Supplies dependencies to the given adjustment fragment instance.
     */
    void inject(AddAddressMapAdjustmentFragment fragment);
}
