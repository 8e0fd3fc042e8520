/*
 * Holds one static, non-final string naming a class in this package.
 */
package com.renmero.mobile.android.feature.updatepayment.ui;

public abstract class ErrorDialogClassNames {

    public static String className = "com.renmero.mobile.android.feature.updatepayment.ui.j0";
}
