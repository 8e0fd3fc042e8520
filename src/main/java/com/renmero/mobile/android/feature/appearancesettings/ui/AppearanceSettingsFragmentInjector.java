package com.renmero.mobile.android.feature.appearancesettings.ui;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it or attach
 * throws ClassCastException.
 */
public interface AppearanceSettingsFragmentInjector {
    void injectFragment(AppearanceSettingsFragment fragment);
}
