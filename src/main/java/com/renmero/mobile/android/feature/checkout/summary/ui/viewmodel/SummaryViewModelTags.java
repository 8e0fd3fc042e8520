/*
 * Holds the same class name string as SummaryViewModelNames, also in a public static field that is
 * not final.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel;

public abstract class SummaryViewModelTags {
    public static String viewModelClassName = "com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel.a";
}
