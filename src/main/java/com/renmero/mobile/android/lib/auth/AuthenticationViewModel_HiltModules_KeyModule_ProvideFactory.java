/*
 * Supplies the Boolean from KeyModule.provide(); get() boxes the primitive that provideEnabled
 * returns, which is always true.
 */
package com.renmero.mobile.android.lib.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return AuthenticationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * One shared factory, created on first use of this holder class; its value is constant, so
   * sharing it is harmless.
   */
  public static final class InstanceHolder {
    public static final AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthenticationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
