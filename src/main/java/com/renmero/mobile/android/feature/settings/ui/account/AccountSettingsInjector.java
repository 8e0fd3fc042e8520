/*
 * Declares the entry point, installed in Hilt's fragment component, whose inject method
 * Hilt_AccountSettingsFragment.injectOnce calls after casting the fragment's component to this
 * interface.
 */
package com.renmero.mobile.android.feature.settings.ui.account;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AccountSettingsInjector {
    void inject(AccountSettingsFragment accountSettingsFragment);
}
