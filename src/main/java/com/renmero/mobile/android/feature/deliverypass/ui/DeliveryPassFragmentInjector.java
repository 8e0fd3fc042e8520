/*
 * Hilt entry point on the fragment component; its inject call fills the injected members of
 * DeliveryPassFragment.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface DeliveryPassFragmentInjector {
    void inject(DeliveryPassFragment deliveryPassFragment);
}
