/*
 * Declares the user actions that the recipes home screen reports, from taps on collections,
 * recipes and the browse card to retry and search focus; the implementer decides what each one
 * does.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeCollectionItem;
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection;

public interface RecipesHomeCallbacks {
    void onBrowseCollectionsClick();

    /**
     * Only this collection callback carries a pageViewId; onCollectionItemClick takes the same
     * collection, analytics data and nullable Integer without it.
     */
    void onCollectionClick(RecipeCollectionItem recipeCollection, String pageViewId, RecipeGroupAnalyticsData recipeGroupAnalyticsData, Integer num);

    void onCollectionItemClick(RecipeCollectionItem recipeCollection, RecipeGroupAnalyticsData recipeGroupAnalyticsData, Integer num);

    void onRecipeAddClick(RecipeItem recipe, RecipeGroupAnalyticsData recipeGroupAnalyticsData, RecipeCollectionItem recipeCollection, int index);

    void onRecipeClick(RecipeItem recipe, RecipeCollection recipeCollection, RecipeGroupAnalyticsData recipeGroupAnalyticsData, int index);

    void onRetry();

    void onSearchFocus();
}
