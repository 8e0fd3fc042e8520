/*
 * Holds the same class name string as ScreenClassNames, in its own public, mutable static field.
 */
package com.renmero.mobile.android.feature.address.ui;

public abstract class ScreenClassNamesAlt {
    public static String screenClassName = "com.renmero.mobile.android.feature.address.ui.e";
}
