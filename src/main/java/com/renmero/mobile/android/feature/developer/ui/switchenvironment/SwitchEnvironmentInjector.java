package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

/**
 * Hilt_SwitchEnvironmentFragment.inject casts the generatedComponent() result to this type before calling inject.
 */
public interface SwitchEnvironmentInjector {
    void inject(SwitchEnvironmentFragment switchEnvironmentFragment);
}
