package com.renmero.mobile.android.feature.checkout.ui.loyalty;

/**
 * injectOnce casts the Hilt component to this type; a component that does not implement it makes
 * that cast throw ClassCastException.
 */
public interface RedeemLoyaltyInjector {
    void inject(RedeemLoyaltyDialogFragment fragment);
}
