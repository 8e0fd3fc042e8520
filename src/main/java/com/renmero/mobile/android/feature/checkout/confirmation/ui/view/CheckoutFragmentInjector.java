package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

public interface CheckoutFragmentInjector {

    /**
     * Called from Hilt_CheckoutOrderConfirmationFragment.inject(), which runs at most once per
     * fragment instance.
     */
    void injectFragment(CheckoutOrderConfirmationFragment fragment);
}
