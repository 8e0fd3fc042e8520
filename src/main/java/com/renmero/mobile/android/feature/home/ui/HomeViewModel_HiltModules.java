/*
 * Hilt module pair for HomeViewModel in ViewModelComponent: BindsModule declares no bindings,
 * while KeyModule supplies a constant key value.
 */
package com.renmero.mobile.android.feature.home.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true; the generated ProvideFactory forwards to this method.
     */
    public static boolean provide() {
      return true;
    }
  }
}
