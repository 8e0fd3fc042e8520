/*
 * Dagger factory that yields the Boolean from KeyModule.provide: get() boxes the primitive result
 * of provideKey, which just forwards to the module method.
 */
package com.renmero.mobile.android.feature.home.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return HomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the static nested class is initialised on first access to INSTANCE, giving one
   * shared, stateless factory.
   */
  public static final class InstanceHolder {
    public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
