package com.renmero.mobile.android.feature.settings.ui.ospplugin;

/**
 * The result of generatedComponent() is cast to this, and injectFragment runs at most once per fragment.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface OSSPluginFragmentInjector {
    void injectFragment(OSSPluginFragment fragment);
}
