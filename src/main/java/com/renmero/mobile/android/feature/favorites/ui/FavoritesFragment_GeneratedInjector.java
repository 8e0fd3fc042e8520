/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * injectFavoritesFragment fills a FavoritesFragment's injected fields.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoritesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment fragment);
}
