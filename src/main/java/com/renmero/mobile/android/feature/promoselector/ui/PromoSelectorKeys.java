/*
 * Holds a mutable static string used as the selected-promotions key.
 */
package com.renmero.mobile.android.feature.promoselector.ui;

public abstract class PromoSelectorKeys {
    public static String SELECTED_PROMOTIONS = "com.renmero.mobile.android.feature.promoselector.ui.h";
}
