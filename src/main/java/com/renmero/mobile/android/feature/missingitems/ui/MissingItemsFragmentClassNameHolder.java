/*
 * Stores a fully qualified fragment class name as a mutable static string.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

public abstract class MissingItemsFragmentClassNameHolder {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.missingitems.ui.i0";
}
