package com.renmero.mobile.android.feature.settings.ui.account;

/**
 * injectOnce casts the component to this type. A component without it fails there with
 * ClassCastException.
 */
public interface AccountSettingsInjector {
    void inject(AccountSettingsFragment accountSettingsFragment);
}
