/*
 * Holds a public, reassignable static string naming a class in this package.
 */
package com.renmero.mobile.android.feature.order.ui.orders;

public abstract class OrdersFragmentClassNames {
    public static String ordersFragmentClassName = "com.renmero.mobile.android.feature.order.ui.orders.v";
}
