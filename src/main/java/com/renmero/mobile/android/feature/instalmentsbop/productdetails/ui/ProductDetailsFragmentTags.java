/*
 * Holds the fragment tag in a public, non-final static field; it has the same value as the
 * class-name holder.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui;

public abstract class ProductDetailsFragmentTags {
    public static String fragmentTag = "com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.k";
}
