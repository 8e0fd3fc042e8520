package com.renmero.mobile.android.feature.orderdetails.composedui;

/**
 * Hilt_OrderDetailsFragment.inject casts its component to this type to inject.
 */
public interface OrderDetailsFragmentInjector {
    void injectFragment(OrderDetailsFragment fragment);
}
