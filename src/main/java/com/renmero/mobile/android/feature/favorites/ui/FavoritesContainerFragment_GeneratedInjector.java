/*
 * Declares the Hilt entry point on the fragment component; Hilt_FavoritesContainerFragment casts
 * its component to this interface and calls injectFavoritesContainerFragment to fill the
 * fragment's fields.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoritesContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoritesContainerFragment_GeneratedInjector {
  void injectFavoritesContainerFragment(FavoritesContainerFragment fragment);
}
