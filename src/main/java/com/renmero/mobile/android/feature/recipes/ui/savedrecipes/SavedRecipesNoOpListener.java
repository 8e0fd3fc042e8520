/*
 * Implements every SavedRecipesListener callback with an empty body, so any call has no effect.
 * The shared INSTANCE is what both preview lambdas in SavedRecipesScreenSingletons pass.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;

public final class SavedRecipesNoOpListener implements SavedRecipesListener {

    public static final SavedRecipesNoOpListener INSTANCE = new SavedRecipesNoOpListener();

    @Override
    public void onFilterClick() {
    }

    @Override
    public void onRecipeClick(RecipeItem recipeItem, int position) {
    }

    @Override
    public void onRecipeLongClick(RecipeItem recipeItem, int position) {
    }

    @Override
    public void onRetryClick() {
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void onSortClick() {
    }
}
