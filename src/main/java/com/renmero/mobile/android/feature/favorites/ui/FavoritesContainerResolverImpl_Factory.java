/*
 * Supplies a new FavoritesContainerResolverImpl on each get() through the no-argument constructor,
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
public final class FavoritesContainerResolverImpl_Factory implements Factory<FavoritesContainerResolverImpl> {
  @Override
  public FavoritesContainerResolverImpl get() {
    return newInstance();
  }

  public static FavoritesContainerResolverImpl newInstance() {
    return new FavoritesContainerResolverImpl();
  }

  /**
   * Holds one shared factory, created when this holder class is first loaded; the factory has no
   * state, so one instance serves every caller.
   */
  public static final class InstanceHolder {
    public static final FavoritesContainerResolverImpl_Factory INSTANCE = new FavoritesContainerResolverImpl_Factory();
  }
}
