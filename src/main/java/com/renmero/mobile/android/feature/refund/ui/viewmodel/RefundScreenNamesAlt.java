/*
 * Holds the same class-name string as RefundScreenNames, in its own public static field that is
 * not final.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public abstract class RefundScreenNamesAlt {
    public static String screenClassName = "com.renmero.mobile.android.feature.refund.ui.viewmodel.n";
}
