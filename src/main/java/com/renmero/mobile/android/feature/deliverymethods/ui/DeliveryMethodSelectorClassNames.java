/*
 * Holds one mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui;

public abstract class DeliveryMethodSelectorClassNames {
    public static String selectorClassName = "com.renmero.mobile.android.feature.deliverymethods.ui.q";
}
