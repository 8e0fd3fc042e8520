/*
 * Holds a fully qualified class-name string in a public static field that is not final.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public abstract class RefundScreenNames {
    public static String screenClassName = "com.renmero.mobile.android.feature.refund.ui.viewmodel.n";
}
