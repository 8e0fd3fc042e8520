package com.renmero.mobile.android.feature.address.map.ui;

public interface AddAddressMapManualFormComponent {
    /**
     * Supplies dependencies to the given manual form fragment instance.
     */
    void inject(AddAddressMapManualFormFragment fragment);
}
