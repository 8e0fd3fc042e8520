/*
 * Stores a fully qualified class name in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.order.ui.orders;

public abstract class OrdersViewClassNames {
    public static String ordersViewClassName = "com.renmero.mobile.android.feature.order.ui.orders.v";
}
