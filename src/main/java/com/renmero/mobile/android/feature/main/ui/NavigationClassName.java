/*
 * Holds a public, non-final static string naming a class in this package.
 */
package com.renmero.mobile.android.feature.main.ui;

public abstract class NavigationClassName {
    public static String className = "com.renmero.mobile.android.feature.main.ui.k1";
}
