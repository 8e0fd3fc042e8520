/*
 * Hilt entry point on the activity component; its inject call fills the injected members of
 * DeliveryMethodSelectorActivity.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DeliveryMethodSelectorInjector {
    void inject(DeliveryMethodSelectorActivity deliveryMethodSelectorActivity);
}
