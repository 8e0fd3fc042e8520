/*
 * Exposes the delivery_pass_tab view id through a mutable static int.
 */
package com.renmero.mobile.android.feature.deliverypass;

public abstract class DeliveryPassIds {
    public static int deliveryPassViewId = R.id.delivery_pass_tab;
}
