/*
 * Exposes the order_details view id from R as a mutable static int.
 */
package com.renmero.mobile.android.feature.orderdetails;

public abstract class OrderDetailsResIds {
    public static int resourceId = R.id.order_details;
}
