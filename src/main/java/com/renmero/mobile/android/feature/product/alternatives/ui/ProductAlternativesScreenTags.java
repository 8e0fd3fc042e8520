/*
 * Exposes one fully qualified class name as a mutable static string; ProductAlternativesSheetTags
 * holds the same value.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

public abstract class ProductAlternativesScreenTags {
    public static String composableClassName = "com.renmero.mobile.android.feature.product.alternatives.ui.z";
}
