/*
 * Reports the app language feature as enabled; isEnabled returns true on every call and checks
 * nothing.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage;

public abstract class AppLanguageFlags {
    public static boolean isEnabled() {
        return true;
    }
}
