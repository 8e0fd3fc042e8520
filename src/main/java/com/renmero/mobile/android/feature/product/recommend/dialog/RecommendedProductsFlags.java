/*
 * isEnabled takes no input and always returns true.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog;

public abstract class RecommendedProductsFlags {
    public static boolean isEnabled() {
        return true;
    }
}
