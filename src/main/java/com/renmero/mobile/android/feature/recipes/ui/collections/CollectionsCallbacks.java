/*
 * Declares six callbacks: retry, back navigation, recipe click and impression (each with a
 * collection id and index), content-block click, and navigation consumption.
 */
package com.renmero.mobile.android.feature.recipes.ui.collections;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;

public interface CollectionsCallbacks {
	void onRetry();

	void onNavigateBack();

	void onRecipeClicked(final RecipeItem recipeItem, final String collectionId, final int index);

	void onRecipeImpression(final RecipeItem recipeItem, final String collectionId, final int index);

	void onContentBlockClick();

	void onNavigationConsumed();
}
