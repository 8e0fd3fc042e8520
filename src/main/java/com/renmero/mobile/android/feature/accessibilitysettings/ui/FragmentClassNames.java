/*
 * Holds the same class name string as FragmentClassNameRegistry, also as a mutable static.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui;

public abstract class FragmentClassNames {
    public static String className = "com.renmero.mobile.android.feature.accessibilitysettings.ui.q";

}
