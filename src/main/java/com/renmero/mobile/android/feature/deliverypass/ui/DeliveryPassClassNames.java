/*
 * Stores the name of a class in this package as a mutable static string.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

public abstract class DeliveryPassClassNames {
    public static String passClassName = "com.renmero.mobile.android.feature.deliverypass.ui.e0";
}
