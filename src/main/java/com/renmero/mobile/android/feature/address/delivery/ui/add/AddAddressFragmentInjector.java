package com.renmero.mobile.android.feature.address.delivery.ui.add;

public interface AddAddressFragmentInjector {
    /**
     * generatedComponent() is cast to this type, so the component must implement it.
     */
    void inject(AddAddressFragment addAddressFragment);
}
