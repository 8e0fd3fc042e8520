/*
 * Exposes one static, non-final tag string, equal to the key in
 * RecommendedProductsBottomSheetKeys.
 */
package com.renmero.mobile.android.feature.product.recommend.dialog;

public abstract class RecommendedProductsBottomSheetTags {
    public static String fragmentTag = "com.renmero.mobile.android.feature.product.recommend.dialog.c";
}
