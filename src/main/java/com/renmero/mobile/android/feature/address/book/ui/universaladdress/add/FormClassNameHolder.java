/*
 * Holds a fully qualified class name string in a public, mutable static field.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add;

public abstract class FormClassNameHolder {

    public static String className = "com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.s";
}
