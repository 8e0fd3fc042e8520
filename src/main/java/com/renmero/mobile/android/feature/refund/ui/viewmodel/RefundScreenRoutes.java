/*
 * Holds a second class-name string in a public static field that is not final.
 */
package com.renmero.mobile.android.feature.refund.ui.viewmodel;

public abstract class RefundScreenRoutes {
    public static String screenClassName = "com.renmero.mobile.android.feature.refund.ui.viewmodel.c0";
}
