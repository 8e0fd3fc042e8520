package com.renmero.mobile.android.feature.accessibilitysettings.ui;

public interface AccessibilitySettingsFragmentInjector {
    /**
     * Called at most once per fragment instance, from injectOnce.
     */
    void injectFragment(AccessibilitySettingsFragment fragment);
}
