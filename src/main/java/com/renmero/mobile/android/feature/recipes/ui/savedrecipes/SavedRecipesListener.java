/*
 * Six callbacks for saved-recipes actions: filter, sort, retry, selection change, and click or
 * long click on a recipe.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;

public interface SavedRecipesListener {
    void onFilterClick();

    void onRecipeClick(RecipeItem recipeItem, int position);

    void onRecipeLongClick(RecipeItem recipeItem, int position);

    void onRetryClick();

    void onSelectionChanged();

    void onSortClick();
}
