package com.renmero.mobile.android.feature.appearancesettings.ui;

/**
 * inject() casts the object from generatedComponent() to this type, so that object must implement it or attach
 * throws ClassCastException.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AppearanceSettingsFragmentInjector {
    void injectFragment(AppearanceSettingsFragment fragment);
}
