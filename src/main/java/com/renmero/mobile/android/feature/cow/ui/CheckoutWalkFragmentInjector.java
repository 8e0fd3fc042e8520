package com.renmero.mobile.android.feature.cow.ui;

/**
 * Hilt_CheckoutWalkFragment.inject casts its component to this type, so that component must
 * implement it.
 */
public interface CheckoutWalkFragmentInjector {
    void injectFragment(CheckoutWalkFragment fragment);
}
