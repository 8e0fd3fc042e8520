/*
 * Reports the product-details feature as enabled; isEnabled has no condition and always returns
 * true.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

public abstract class ProductDetailsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
