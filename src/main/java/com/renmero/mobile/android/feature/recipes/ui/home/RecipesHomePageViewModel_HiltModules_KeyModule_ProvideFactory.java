/*
 * Wraps KeyModule.provide() as a Dagger Factory of Boolean: get() boxes the result of the static
 * provide(), which forwards to RecipesHomePageViewModel_HiltModules.KeyModule.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecipesHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RecipesHomePageViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is loaded only on first access to INSTANCE, giving one lazily created
  // instance, and since the factory keeps no state that one copy can serve every caller.
  public static final class InstanceHolder {
    public static final RecipesHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecipesHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
