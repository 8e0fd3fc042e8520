/*
 * Holds a public, non-final static string that names a fragment class in this package.
 */
package com.renmero.mobile.android.feature.promotion.ui;

public abstract class PromotionFragmentNameAlias {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.promotion.ui.l1";
}
