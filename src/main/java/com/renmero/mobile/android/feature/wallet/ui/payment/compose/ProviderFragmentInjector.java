/*
 * Declares a Hilt entry point, installed in FragmentComponent, that injects
 * PaymentProviderComposeBottomSheetFragment.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ProviderFragmentInjector {
    void inject(PaymentProviderComposeBottomSheetFragment fragment);
}
