/*
 * Holds a mutable static class-name string, starting with the same value as
 * DeliveryMethodSelectorClassNames.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui;

public abstract class DeliveryMethodSelectorFallbackClassNames {
    public static String selectorClassName = "com.renmero.mobile.android.feature.deliverymethods.ui.q";
}
