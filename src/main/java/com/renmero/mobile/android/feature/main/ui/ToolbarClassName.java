/*
 * Holds the same class-name string as NavigationClassName, also public and non-final.
 */
package com.renmero.mobile.android.feature.main.ui;

public abstract class ToolbarClassName {
    public static String className = "com.renmero.mobile.android.feature.main.ui.k1";
}
