package com.renmero.mobile.android.feature.developer.ui.developer.server;

/**
 * The object from generatedComponent() is cast to this type, so the component it returns must implement it.
 */
public interface ServerSettingsInjector {
    void inject(ServerSettingsFragment serverSettingsFragment);
}
