/*
 * Holds one fully qualified class name in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

public abstract class ProviderClassNameHolderA {

    public static String className = "com.renmero.mobile.android.feature.promotion.ui.coupons.t0";
}
