/*
 * A static, non-final key string made of the package name with a v0 suffix.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel;

public abstract class SummaryKeyHolder {

    public static String KEY = "com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.v0";
}
