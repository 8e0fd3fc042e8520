package com.renmero.mobile.android.feature.wallet.ui.payment;

/**
 * Injects dependencies into {@link AddPaymentMethodFragment}.
 */
public interface AddPaymentMethodFragmentInjector {

    /**
     * Called from inject() in the Hilt base class, which runs at most once per fragment instance.
     */
    void injectFragment(
        AddPaymentMethodFragment fragment
    );
}
