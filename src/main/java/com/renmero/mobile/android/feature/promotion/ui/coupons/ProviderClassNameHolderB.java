/*
 * Holds the same class name string as ProviderClassNameHolderA, also public and non-final.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

public abstract class ProviderClassNameHolderB {

    public static String className = "com.renmero.mobile.android.feature.promotion.ui.coupons.t0";
}
