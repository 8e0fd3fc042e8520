/*
 * Hilt entry point in the fragment component, through which the base fragment injects an
 * AccessibilitySettingsFragment's members.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AccessibilitySettingsFragmentInjector {
    void injectFragment(AccessibilitySettingsFragment fragment);
}
