/*
 * Keeps a fully qualified class name string in a public, reassignable static field.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.error;

public abstract class NotFoundClassNames {

    public static String className = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.o";
}
