/*
 * Entry point installed in the fragment component that exposes field injection for
 * RecipesNavHostFragment. Hilt_RecipesNavHostFragment.injectIfNeeded calls it.
 */
package com.renmero.mobile.android.feature.recipes.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RecipesNavHostFragmentInjector {
    void injectRecipesNavHostFragment(RecipesNavHostFragment recipesNavHostFragment);
}
