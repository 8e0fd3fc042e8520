/*
 * Holds a fully qualified class name in a mutable static string field.
 */
package com.renmero.mobile.android.feature.settings.ui;

public abstract class SettingsFragmentClassNameHolder {
    public static String className = "com.renmero.mobile.android.feature.settings.ui.o";
}
