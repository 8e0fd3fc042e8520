/*
 * Feature switch whose isEnabled returns true and takes no inputs.
 */
package com.renmero.mobile.android.feature.product.list.ui;

public abstract class ProductRangeFeatures {

    public static boolean isEnabled() {
        return true;
    }
}
