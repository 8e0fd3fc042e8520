/*
 * Hilt entry point in the fragment component through which the generated base class injects
 * UserFormCheckoutFragment instances.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CheckoutFragmentInjector {
    void injectFragment(UserFormCheckoutFragment userFormCheckoutFragment);
}
