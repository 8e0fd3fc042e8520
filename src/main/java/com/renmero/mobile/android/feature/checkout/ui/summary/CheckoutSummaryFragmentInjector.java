/*
 * Hilt entry point installed in the fragment component; its inject method fills a
 * CheckoutSummaryFragment's dependencies.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CheckoutSummaryFragmentInjector {
    void inject(CheckoutSummaryFragment checkoutSummaryFragment);
}
