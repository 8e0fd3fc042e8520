/*
 * Entry point in Hilt's fragment component; injectOnce casts the component to it to inject the
 * dialog.
 */
package com.renmero.mobile.android.feature.checkout.ui.loyalty;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RedeemLoyaltyInjector {
    void inject(RedeemLoyaltyDialogFragment fragment);
}
