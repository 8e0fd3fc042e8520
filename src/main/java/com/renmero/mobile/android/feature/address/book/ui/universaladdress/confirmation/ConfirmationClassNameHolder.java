/*
 * Holds a fully qualified class name string in a public static field that any code can reassign.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation;

public abstract class ConfirmationClassNameHolder {

    public static String className = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.w";
}
