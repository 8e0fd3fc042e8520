package com.renmero.mobile.android.feature.settings.ui;

/**
 * injectIfNecessary casts the generated component to this type to populate SettingsFragment
 * fields.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment settingsFragment);
}
