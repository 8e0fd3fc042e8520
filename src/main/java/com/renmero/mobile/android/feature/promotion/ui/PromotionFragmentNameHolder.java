/*
 * Holds a public, reassignable static fragment class name, initialised to the same value as
 * PromotionFragmentNameAlias.
 */
package com.renmero.mobile.android.feature.promotion.ui;

public abstract class PromotionFragmentNameHolder {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.promotion.ui.l1";
}
