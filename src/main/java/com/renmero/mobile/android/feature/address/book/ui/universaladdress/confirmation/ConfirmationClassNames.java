/*
 * Stores a fully qualified class name string in a public, non-final static field for lookup.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation;

public abstract class ConfirmationClassNames {

    public static String className = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.w";
}
