/*
 * Holds a fully qualified class name string in a public static field that is not final.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

public abstract class NotFoundClassNameHolder {

    public static String className = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.o";
}
