/*
 * Supplies a new FavoritesContainerArgsResolver on each get() through the no-argument constructor,
 * so no providers are needed.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesContainerArgsResolver_Factory implements Factory<FavoritesContainerArgsResolver> {
  @Override
  public FavoritesContainerArgsResolver get() {
    return newInstance();
  }

  public static FavoritesContainerArgsResolver newInstance() {
    return new FavoritesContainerArgsResolver();
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded; the factory keeps no
   * state, so one instance serves every caller.
   */
  public static final class InstanceHolder {
    public static final FavoritesContainerArgsResolver_Factory INSTANCE = new FavoritesContainerArgsResolver_Factory();
  }
}
