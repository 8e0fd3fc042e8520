package com.renmero.mobile.android.feature.developer.ui.switchenvironment;

/**
 * Hilt_SwitchEnvironmentFragment.inject casts the generatedComponent() result to this type before calling inject.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SwitchEnvironmentInjector {
    void inject(SwitchEnvironmentFragment switchEnvironmentFragment);
}
