/*
 * Holds two Hilt modules for LoyalPointsActivityViewModel. BindsModule is empty, abstract and
 * installed in ViewModelComponent. KeyModule is installed in SingletonComponent, and its
 * provideKey always returns true.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LoyalPointsActivityViewModel.class
)
public final class LoyalPointsActivityViewModel_HiltModules {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(
      SingletonComponent.class
  )
  public static final class KeyModule {
    public static boolean provideKey() {
      return true;
    }
  }
}
