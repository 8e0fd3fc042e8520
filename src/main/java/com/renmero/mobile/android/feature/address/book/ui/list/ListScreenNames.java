/*
 * Holds a fully qualified class name string in a mutable static field.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

public abstract class ListScreenNames {
    public static String className = "com.renmero.mobile.android.feature.address.book.ui.list.i";
}
