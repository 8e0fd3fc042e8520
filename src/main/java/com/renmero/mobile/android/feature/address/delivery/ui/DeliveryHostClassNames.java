/*
 * Holds a host class name string in a public, reassignable static field.
 */
package com.renmero.mobile.android.feature.address.delivery.ui;

public abstract class DeliveryHostClassNames {
    public static String hostClassName = "com.renmero.mobile.android.feature.address.delivery.ui.m";
}
