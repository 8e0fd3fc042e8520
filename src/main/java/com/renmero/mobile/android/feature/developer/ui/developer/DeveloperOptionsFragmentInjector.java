/*
 * Hilt entry point installed in FragmentComponent. Hilt_DeveloperOptionsFragment casts its
 * component to this type to inject DeveloperOptionsFragment.
 */
package com.renmero.mobile.android.feature.developer.ui.developer;

import org.jetbrains.annotations.NotNull;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface DeveloperOptionsFragmentInjector {
    void inject(@NotNull DeveloperOptionsFragment developerOptionsFragment);
}
