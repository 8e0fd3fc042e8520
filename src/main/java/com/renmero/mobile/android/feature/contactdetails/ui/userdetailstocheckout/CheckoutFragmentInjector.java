package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout;

public interface CheckoutFragmentInjector {
    /**
     * Called from Hilt_UserFormCheckoutFragment.inject at most once per fragment instance.
     */
    void injectFragment(UserFormCheckoutFragment userFormCheckoutFragment);
}
