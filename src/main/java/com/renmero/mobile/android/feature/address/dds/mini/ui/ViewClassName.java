/*
 * Holds a fully qualified class name string in a public, mutable static field.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui;

public abstract class ViewClassName {
    public static String className = "com.renmero.mobile.android.feature.address.dds.mini.ui.z";
}
