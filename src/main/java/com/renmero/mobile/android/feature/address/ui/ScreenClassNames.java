/*
 * Holds one fully qualified class name in a public, mutable static string field.
 */
package com.renmero.mobile.android.feature.address.ui;

public abstract class ScreenClassNames {
    public static String screenClassName = "com.renmero.mobile.android.feature.address.ui.e";
}
