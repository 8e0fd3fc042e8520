package com.renmero.mobile.android.feature.deliverypass.ui;

/**
 * inject() in Hilt_DeliveryPassFragment casts the generated component to this type.
 */
public interface DeliveryPassFragmentInjector {
    void inject(DeliveryPassFragment deliveryPassFragment);
}
