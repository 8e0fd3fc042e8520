/*
 * Hilt entry point in FragmentComponent whose injectFragment is called by
 * Hilt_LoyaltyPaymentBottomSheetFragment.inject to fill the fragment's injected members.
 */
package com.renmero.mobile.android.feature.loyaltypayment.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface GeneratedInjector {
    void injectFragment(LoyaltyPaymentBottomSheetFragment loyaltyPaymentBottomSheetFragment);
}
