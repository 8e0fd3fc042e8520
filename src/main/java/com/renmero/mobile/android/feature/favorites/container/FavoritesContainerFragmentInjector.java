/*
 * Hilt entry point on the fragment component; Hilt_FavoritesContainerFragment.injectIfNeeded calls
 * injectFragment to fill the fragment's dependencies.
 */
package com.renmero.mobile.android.feature.favorites.container;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FavoritesContainerFragmentInjector {
    void injectFragment(FavoritesContainerFragment fragment);
}
