/*
 * Holds the same class name string as ListScreenNames, in its own mutable field.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

public abstract class ListScreenNamesAlt {
    public static String className = "com.renmero.mobile.android.feature.address.book.ui.list.i";
}
