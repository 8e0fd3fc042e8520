/*
 * Exposes FavoritesViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>. get() boxes
 * the constant true, and InstanceHolder keeps one shared instance because the factory has no
 * state.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoritesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FavoritesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final FavoritesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoritesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
