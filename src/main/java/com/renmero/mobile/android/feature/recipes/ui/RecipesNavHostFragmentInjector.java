package com.renmero.mobile.android.feature.recipes.ui;

/**
 * injectIfNeeded casts generatedComponent() to this type, so the component must implement it.
 */
public interface RecipesNavHostFragmentInjector {
    void injectRecipesNavHostFragment(RecipesNavHostFragment recipesNavHostFragment);
}
