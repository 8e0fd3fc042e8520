package com.renmero.mobile.android.feature.address.map.ui;

public interface AddAddressMapActivityInjector {
    /**
     * Takes the activity whose dependencies an implementation sets.
     */
    void injectActivity(AddAddressMapActivity activity);
}
