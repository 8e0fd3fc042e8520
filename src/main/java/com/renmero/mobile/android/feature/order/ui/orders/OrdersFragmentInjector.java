package com.renmero.mobile.android.feature.order.ui.orders;

/**
 * Hilt_OrdersFragment casts its component to this type and calls it at most once.
 */
public interface OrdersFragmentInjector {
    void injectOrdersFragment(OrdersFragment ordersFragment);
}
