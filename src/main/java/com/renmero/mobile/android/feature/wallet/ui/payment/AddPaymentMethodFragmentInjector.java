/*
 * Hilt entry point on the fragment component. Hilt_AddPaymentMethodFragment casts its generated
 * component to this interface and calls injectFragment.
 */
package com.renmero.mobile.android.feature.wallet.ui.payment;

/**
 * Injects dependencies into {@link AddPaymentMethodFragment}.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddPaymentMethodFragmentInjector {

    void injectFragment(
        AddPaymentMethodFragment fragment
    );
}
