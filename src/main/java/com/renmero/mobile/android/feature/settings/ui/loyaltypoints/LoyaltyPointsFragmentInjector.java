/*
 * Hilt entry point in FragmentComponent. Hilt_LoyaltyPointsFragment.injectOnce casts the component
 * to this type and calls inject.
 */
package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface LoyaltyPointsFragmentInjector {

    void inject(LoyaltyPointsFragment loyaltyPointsFragment);
}
