/*
 * Holds one class-name string in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.product.details.ui;

public abstract class ProductDetailsNavTargets {
    public static String targetClassName = "com.renmero.mobile.android.feature.product.details.ui.l0";
}
