package com.renmero.mobile.android.feature.checkout.ui.summary;

/**
 * Fills a CheckoutSummaryFragment's injected fields in one call.
 */
public interface CheckoutSummaryFragmentInjector {
    void inject(CheckoutSummaryFragment checkoutSummaryFragment);
}
