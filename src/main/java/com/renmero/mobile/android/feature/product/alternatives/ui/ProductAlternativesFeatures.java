/*
 * Feature switch for product alternatives; isEnabled returns true in every case.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

public abstract class ProductAlternativesFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
