/*
 * Holds a fully qualified class name string in one public static field that is not final.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel;

public abstract class SummaryViewModelNames {
    public static String viewModelClassName = "com.renmero.mobile.android.feature.checkout.summary.ui.viewmodel.a";
}
