package com.renmero.mobile.android.feature.wallet.ui.payment.compose;

/**
 * Receives the fragment whose dependencies are to be filled in.
 */
public interface ProviderFragmentInjector {
    void inject(PaymentProviderComposeBottomSheetFragment fragment);
}
