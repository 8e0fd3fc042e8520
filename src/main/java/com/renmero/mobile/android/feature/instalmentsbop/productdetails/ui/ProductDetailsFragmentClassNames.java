/*
 * Holds the product-details fragment class name in a public, non-final static field, so any code
 * can read or replace it.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

public abstract class ProductDetailsFragmentClassNames {
    public static String className = "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.k";
}
