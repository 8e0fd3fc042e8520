/*
 * Hilt entry point, installed in the fragment component, through which a CheckoutWalkFragment
 * receives its injected members.
 */
package com.renmero.mobile.android.feature.cow.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface CheckoutWalkFragmentInjector {
    void injectFragment(CheckoutWalkFragment fragment);
}
