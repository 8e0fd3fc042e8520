/*
 * Keeps a fully qualified class name string in a non-final static field.
 */
package com.renmero.mobile.android.feature.settings.ui;

public abstract class SettingsFragmentClassNameRegistry {
    public static String className = "com.renmero.mobile.android.feature.settings.ui.o";
}
