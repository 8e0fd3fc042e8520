/*
 * Declares the Hilt fragment-component entry point that Hilt_AppLanguageFragment.injectOnce casts
 * its component to before calling inject with the fragment.
 */
package com.renmero.mobile.android.feature.settings.ui.applanguage;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AppLanguageInjector {
    void inject(AppLanguageFragment appLanguageFragment);
}
