/*
 * Hilt modules for PromotionViewModel. BindsModule is an empty module installed in the view model
 * component. KeyModule, installed in the singleton component, has provide() return true on every
 * call.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PromotionViewModel.class
)
public final class PromotionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
