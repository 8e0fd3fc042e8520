/*
 * Exposes one static, non-final key string, the same value that RecommendedProductsBottomSheetTags
 * holds.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog;

public abstract class RecommendedProductsBottomSheetKeys {
    public static String fragmentKey = "com.renmero.mobile.android.feature.product.recommend.dialog.c";
}
