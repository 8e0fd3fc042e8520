package com.renmero.mobile.android.feature.settings.ui.loyaltypoints;

/**
 * injectOnce casts the generated component to this type before calling inject.
 */
public interface LoyaltyPointsFragmentInjector {

    void inject(LoyaltyPointsFragment loyaltyPointsFragment);
}
