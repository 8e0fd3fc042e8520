/*
 * Hilt entry point in FragmentComponent that Hilt_OrderDetailsFragment.inject calls to fill an
 * OrderDetailsFragment's fields.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface OrderDetailsFragmentInjector {
    void injectFragment(OrderDetailsFragment fragment);
}
