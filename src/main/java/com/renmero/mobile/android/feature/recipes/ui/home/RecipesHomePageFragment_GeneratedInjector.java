/*
 * Hilt entry point installed in FragmentComponent; Hilt_RecipesHomePageFragment casts its
 * component to this interface and calls inject on attach to fill the fragment's fields.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecipesHomePageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecipesHomePageFragment_GeneratedInjector {
  void inject(RecipesHomePageFragment recipesHomePageFragment);
}
