/*
 * Callbacks for the search results screen: back, clear, refresh, load more, retry, and raising or
 * lowering a RecipeItem's quantity by an int.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchresults;

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem;

public interface SearchResultsCallbacks {

    void onBackClicked();

    void onIncreaseQuantity(RecipeItem recipeItem, int quantity);

    void onClearClicked();

    void onRefreshRequested();

    void onLoadMoreClicked();

    void onRetry();

    void onDecreaseQuantity(RecipeItem recipeItem, int quantity);
}
