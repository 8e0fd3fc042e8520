/*
 * Holds a mutable static string naming a class in this package.
 */
package com.renmero.mobile.android.feature.product.list.ui;

public abstract class ProductRangeFallbackClassNames {

    public static String className = "com.renmero.mobile.android.feature.product.list.ui.f0";
}
