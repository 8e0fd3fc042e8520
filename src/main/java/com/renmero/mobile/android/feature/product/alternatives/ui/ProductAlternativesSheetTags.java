/*
 * Holds the same class name string as ProductAlternativesScreenTags, in a separate mutable static
 * field.
 */
package com.renmero.mobile.android.feature.product.alternatives.ui;

public abstract class ProductAlternativesSheetTags {
    public static String composableClassName = "com.renmero.mobile.android.feature.product.alternatives.ui.z";
}
