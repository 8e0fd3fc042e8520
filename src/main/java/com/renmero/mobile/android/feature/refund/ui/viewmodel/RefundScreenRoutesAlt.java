/*
 * Holds the same class-name string as RefundScreenRoutes, in a public static field that is not
 * final.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public abstract class RefundScreenRoutesAlt {
    public static String screenClassName = "com.renmero.mobile.android.feature.refund.ui.viewmodel.c0";
}
