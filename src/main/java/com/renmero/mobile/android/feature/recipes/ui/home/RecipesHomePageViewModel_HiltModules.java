/*
 * Holds two Hilt modules for RecipesHomePageViewModel: an empty BindsModule installed in
 * ViewModelComponent and a KeyModule installed in ActivityRetainedComponent whose provide()
 * returns true.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RecipesHomePageViewModel.class
)
public final class RecipesHomePageViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Returns the constant true; RecipesHomePageViewModel_HiltModules_KeyModule_ProvideFactory
     * forwards its calls here.
     */
    public static boolean provide() {
      return true;
    }
  }
}
