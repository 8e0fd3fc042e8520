/*
 * Holds a mutable static class-name string equal to the starting value of DeliveryPassClassNames.
 */
package com.renmero.mobile.android.feature.deliverypass.ui;

public abstract class DeliveryPassFallbackClassNames {
    public static String passClassName = "com.renmero.mobile.android.feature.deliverypass.ui.e0";
}
