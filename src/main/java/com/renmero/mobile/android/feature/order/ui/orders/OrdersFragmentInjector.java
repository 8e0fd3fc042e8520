/*
 * Hilt entry point in the fragment component, through which Hilt_OrdersFragment injects an
 * OrdersFragment.
 */
package com.renmero.mobile.android.feature.order.ui.orders;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface OrdersFragmentInjector {
    void injectOrdersFragment(OrdersFragment ordersFragment);
}
