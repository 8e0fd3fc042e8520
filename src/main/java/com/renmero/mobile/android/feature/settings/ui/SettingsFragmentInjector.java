/*
 * Hilt entry point on the fragment component that injects SettingsFragment members.
 * Hilt_SettingsFragment calls it once on attach.
 */
package com.renmero.mobile.android.feature.settings.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
