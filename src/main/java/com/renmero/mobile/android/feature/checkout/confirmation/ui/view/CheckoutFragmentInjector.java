/*
 * The fragment-component entry point through which Hilt_CheckoutOrderConfirmationFragment.inject
 * hands the confirmation fragment over for member injection.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CheckoutFragmentInjector {

    void injectFragment(CheckoutOrderConfirmationFragment fragment);
}
