package com.renmero.mobile.android.feature.developer.ui.developer.server;

/**
 * The object from generatedComponent() is cast to this type, so the component it returns must implement it.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ServerSettingsInjector {
    void inject(ServerSettingsFragment serverSettingsFragment);
}
