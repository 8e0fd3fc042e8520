/*
 * Holds a fully qualified fragment class name as a mutable static string.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui;

public abstract class FragmentClassNameRegistry {
    public static String className = "com.renmero.mobile.android.feature.accessibilitysettings.ui.q";
}
