/*
 * Holds a mutable static string used as the promotion selector tag.
 */
package com.renmero.mobile.android.feature.promoselector.ui;

public abstract class PromoSelectorTags {
    public static String TAG = "com.renmero.mobile.android.feature.promoselector.ui.h";
}
