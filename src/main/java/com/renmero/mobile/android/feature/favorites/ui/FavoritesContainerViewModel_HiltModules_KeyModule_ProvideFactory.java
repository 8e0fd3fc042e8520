/*
 * Exposes KeyModule.provide() as a Factory<Boolean>; get() boxes the constant true it returns, and
 * InstanceHolder keeps one stateless shared instance.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates instead of returning true itself, so the module method stays the only source of the
   * value.
   */
  public static boolean provide() {
    return FavoritesContainerViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FavoritesContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritesContainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
