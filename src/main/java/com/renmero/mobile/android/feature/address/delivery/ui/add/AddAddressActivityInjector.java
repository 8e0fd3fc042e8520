package com.renmero.mobile.android.feature.address.delivery.ui.add;

public interface AddAddressActivityInjector {
    /**
     * generatedComponent() is cast to this type, so the component must implement it.
     */
    void inject(AddAddressActivity addAddressActivity);
}
